/*
 * Pairs a presenter that requests a questionnaire by an int location with a view that receives the
 * resulting QuestionnaireEntity.
 */
package com.fendetor.sdbao.questionnaire.contract;

import com.fendetor.sdbao.main.NetContract;
import com.fendetor.sdbao.questionnaire.entity.QuestionnaireEntity;

public interface QuestionnaireContract {
    interface View extends NetContract.NetView {

        void resQuestionnaire(QuestionnaireEntity data);

    }

    interface Presenter {
        void reqQuestionnaire(int location);
    }
}
