/*
 * Pairs the requests the product-list presenter handles with the view callbacks that answer them:
 * reqProductList is answered through resProductList, and reqViewQuestionnaire through
 * resViewQuestionnaire.
 */
package com.fendetor.sdbao.product.child;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.sdbao.product.entity.ProductEntity;
import com.fendetor.sdbao.questionnaire.entity.QuestionnaireEntity;

import java.util.List;

public interface ProductItemContract {

    interface Presenter {
        void reqProductList(String categoryId);
        void reqViewQuestionnaire(int pageNum);
    }

    interface View extends BaseViewContract {
        void resProductList(List<ProductEntity> productEntityList);
        void resViewQuestionnaire(QuestionnaireEntity questionnaireEntity);
    }
}
