package com.fendetor.sdbao.questionnaire.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CustomRecyclerView extends RecyclerView {

    /**
     * Cleared on the first call whether or not focus is redirected, so the redirect is tried only
     * once per instance.
     */
    boolean pendingInitialFocus = true;

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction) {
        // On the first call only, hand focus to the child at this index if it is a
        // RecyclerView with an adapter; afterwards fall back to the default behaviour.
        if (pendingInitialFocus) {
            pendingInitialFocus = false;
            // The direction value is used as a child index, so this check keeps getChildAt in
            // range.
            if (getChildCount() > direction) {
                View view = getChildAt(direction);

                if (view instanceof RecyclerView) {
                    if (((RecyclerView) view).getAdapter() != null) {
                        // Only the nested list is offered, so every other focusable is left out of
                        // this call.
                        views.add(view);
                        return;
                    }
                }
            }
        }

        super.addFocusables(views, direction);
    }
}
