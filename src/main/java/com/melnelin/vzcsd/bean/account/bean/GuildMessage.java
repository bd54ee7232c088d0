/*
 * Plain holder for a text field res_info and two int codes, result and ret. It has no constructor,
 * validation or defaults, so both ints start at 0 and res_info at null until set.
 */
package com.melnelin.vzcsd.bean.account.bean;

public class GuildMessage
{
    private String res_info;
    private int result;
    private int ret;

    public String getRes_info()
    {
        return res_info;
    }

    public int getResult()
    {
        return result;
    }

    public int getRet()
    {
        return ret;
    }

    public void setRes_info(String res_info)
    {
        this.res_info = res_info;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    public void setRet(int ret)
    {
        this.ret = ret;
    }
}
