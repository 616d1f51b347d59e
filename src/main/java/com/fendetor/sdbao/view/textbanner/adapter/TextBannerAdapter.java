/*
 * Binds login-strip entries into the single-line text banner. Each entry's main text is shown, and
 * every literal occurrence of its highlight text is painted in the highlight colour. Item views
 * are inflated from item_text_banner, and the list given to the constructor also becomes the base
 * adapter's data.
 */
package com.fendetor.sdbao.view.textbanner.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.entity.LoginStripEntity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextBannerAdapter extends BaseAdapter<LoginStripEntity> {

    private Context mContext;

    private List<LoginStripEntity> mList;

    public TextBannerAdapter(Context context, List<LoginStripEntity> list) {
        super(context,list);
        mContext = context;
        mList = list;
    }

    @Override
    public void onBindViewData(@NonNull View view, int position) {
        LoginStripEntity itemEntity = getItem(position);
        // Null entries are skipped, so the recycled view keeps whatever text it showed before.
        if (itemEntity == null){
            return;
        }
        TextView textView = view.findViewById(R.id.item_text_banner_text);
        itemEntity.setContext(itemEntity.getContext());
        // With no main text or no highlight text there is nothing to colour, so the raw text is
        // set as is.
        if (TextUtils.isEmpty(itemEntity.getContext()) || TextUtils.isEmpty(itemEntity.getYellowContext())){
            textView.setText(itemEntity.getContext());
            return;
        }
        SpannableString spannableString = new SpannableString(itemEntity.getContext());
        int start;
        int end;
        // Pattern.quote makes the highlight text match literally, so characters such as "+" or "."
        // in it are not read as regex syntax.
        Pattern pattern = Pattern.compile(Pattern.quote(itemEntity.getYellowContext()+""));
        Matcher matcher = pattern.matcher(spannableString);
        // Every non-overlapping match gets its own colour span. For example, text "user got 100
        // yuan" with highlight "100" matches at start 9 and end 12, so only those three digits are
        // coloured.
        while (matcher.find()) {
            start = matcher.start();
            end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FFE378)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);

    }

    @Override
    public View onCreateView(@NonNull ViewGroup parent) {
        // The view is inflated against the parent for layout params but not attached, because the
        // banner adds it itself.
        return LayoutInflater.from(mContext).inflate(R.layout.item_text_banner,parent,false);
    }
}
