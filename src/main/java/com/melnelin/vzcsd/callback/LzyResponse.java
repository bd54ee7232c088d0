/*
 * Generic server envelope holding status codes, a message res_info and a typed payload data;
 * toString prints only ret and data.
 */
package com.melnelin.vzcsd.callback;

import java.io.Serializable;

/**
 * 返回数据包，服务器返回的jsonbean，str为外层的数据结构
 */
public class LzyResponse<T> implements Serializable {

    private static final long serialVersionUID = 5213230387175987834L;

    /**
     * JsonCallback treats ret 0 as success; otherwise result holds the error code.
     */
    public int ret;
    public int result;
    public String res_info;
    public T data;

    @Override
    public String toString() {
        return "LzyResponse{" +
                "\n" + "\tret=" + ret +
                "\n" + "\tdata=" + data +
                '\n' +
                '}';
    }
}
