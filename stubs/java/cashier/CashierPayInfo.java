// Stand-in for the "cashier" aggregated-payment SDK: how to pay an order, either through a WeChat
// mini program (app id, original id, page path, token, program type) or, as toString(), the order
// string handed to Alipay.
package cashier;

public class CashierPayInfo {
    private final String wxAppId;
    private final String ghOriId;
    private final String pathUrl;
    private final String tokenId;
    private final String miniProgramType;
    private final String orderInfo;

    public CashierPayInfo(String wxAppId, String ghOriId, String pathUrl, String tokenId, String miniProgramType,
                          String orderInfo) {
        this.wxAppId = wxAppId;
        this.ghOriId = ghOriId;
        this.pathUrl = pathUrl;
        this.tokenId = tokenId;
        this.miniProgramType = miniProgramType;
        this.orderInfo = orderInfo;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    @Override
    public String toString() {
        return orderInfo;
    }
}
