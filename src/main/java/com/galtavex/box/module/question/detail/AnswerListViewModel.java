/*
 * Supplies answers for the list screen by requesting them from MainApi with the question type id
 * taken from the launch arguments, leaving loading and the item list to BaseListViewModel.
 */
package com.galtavex.box.module.question.detail;

import android.os.Bundle;

import com.galtavex.box.data.model.Answer;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.Observable;

import java.util.List;

public final class AnswerListViewModel extends BaseListViewModel<Answer> {

    private AnswerListView view;

    private int questionTypeId;

    @Override
    protected final void onInitialize(Bundle arguments) {
        super.onInitialize(arguments);
        // Bundle.getInt returns 0 when the key is absent, so a launch without the id requests type
        // 0.
        questionTypeId = arguments.getInt("intent_service_detail_question_type_id");
    }

    @Override
    public final void initData(Bundle arguments) {
        super.initData(arguments);
    }

    @Override
    public final Observable<List<Answer>> createSource() {
        return createApi(MainApi.class).getQuestionList(questionTypeId);
    }

    public final void setView(AnswerListView view) {
        this.view = view;
    }

    interface AnswerListView {

    }
}
