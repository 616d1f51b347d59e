/*
 * Pairs a presenter that sends requests keyed by an API name, a user-protocol request and a
 * phone-plus-code registration check with a view that receives each outcome through a matching
 * callback.
 */
package com.fendetor.sdbao.main;

import com.zenvotia.common.base.BaseViewContract;

public interface ApolloContract {
    interface Presenter {
        void reqApolloData(String apiName);

        void reqApolloIntData(String apiName);

        void reqUserProtocol();

        void verifyNewRegister(String phone, String code);
    }

    interface View extends BaseViewContract {
        void resApollo(boolean fetch, String apiName);

        void resUserProtocol(boolean ck);

        void reqApolloIntData(String value, boolean fetch, int defValue);

        void resNewRegister(int code, String message);
    }
}
