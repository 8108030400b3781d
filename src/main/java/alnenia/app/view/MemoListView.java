package alnenia.app.view;

import alnenia.app.notebook.R;
import alnenia.app.notebook.instance.Memo;
import alnenia.app.notebook.util.MemoManager;
import alnenia.utils.StringUtil;
import alnenia.widget.adapter.AdmAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The memo list. In the multi-choice mode taps choose memos, which can then be deleted together.
 */
public class MemoListView extends ListView
{
    // The list layout modes of the settings (values of pref_title_mode_entries_value); mode 1 shows
    // the title and the date
    public static final int MODE_TITLE_DATE_SUMMARY = 0;
    public static final int MODE_TITLE = 2;

    private static final int SUMMARY_LENGTH = 60;
    private static final int CHOSEN_COLOR = 0x60ffffff;

    private final MemoAdapter mAdapter = new MemoAdapter();
    private final List<Integer> mChoicedItems = new ArrayList<Integer>();
    private boolean multiChoiceMode;
    private int listLayoutMode;
    private int fontColor = Color.WHITE;
    private Typeface typeface;

    public MemoListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setAdapter(mAdapter);
    }

    public void setData(List<Memo> memos)
    {
        mAdapter.setData(memos);
    }

    public void refresh()
    {
        mAdapter.notifyDataSetChanged();
    }

    public void setFontStyle(int color, Typeface typeface)
    {
        fontColor = color;
        this.typeface = typeface;
    }

    /**
     * Takes the list layout mode of the settings; ViewGroup's own layout mode is not used here.
     */
    @Override
    public void setLayoutMode(int layoutMode)
    {
        listLayoutMode = layoutMode;
    }

    /**
     * Leaving the mode clears the choice.
     */
    public void setMultiChoiceMode(boolean enable)
    {
        multiChoiceMode = enable;
        if (!enable)
            mChoicedItems.clear();
    }

    public boolean isMultiChoiceMode()
    {
        return multiChoiceMode;
    }

    /**
     * The positions of the chosen memos.
     */
    public List<Integer> getMultiChoicedItems()
    {
        return mChoicedItems;
    }

    public void onItemToggle(Integer position)
    {
        if (!mChoicedItems.remove(position))
            mChoicedItems.add(position);
    }

    public void onItemSelected(Integer position)
    {
        if (!mChoicedItems.contains(position))
            mChoicedItems.add(position);
    }

    /**
     * Deletes the chosen memos from the database and the list, clears the choice and returns how
     * many were deleted.
     */
    public int deleteChoicedItems()
    {
        List<Memo> choiced = new ArrayList<Memo>();
        for (Integer position : mChoicedItems)
            choiced.add(mAdapter.getItem(position));
        MemoManager manager = new MemoManager(getContext()).open();
        for (Memo memo : choiced)
        {
            manager.deleteMemo(memo.getId());
            mAdapter.removeData(memo);
        }
        manager.close();
        mChoicedItems.clear();
        return choiced.size();
    }

    private class MemoAdapter extends AdmAdapter<Memo>
    {
        /**
         * The memo's row id, which the editor opens it by.
         */
        @Override
        public long getItemId(int position)
        {
            return getItem(position).getId();
        }

        @Override
        public View createView(int position, Memo memo, View convertView)
        {
            if (convertView == null)
                convertView = View.inflate(getContext(), R.layout.memo_list_item, null);
            TextView title = (TextView) convertView.findViewById(R.id.title);
            TextView date = (TextView) convertView.findViewById(R.id.date);
            TextView summary = (TextView) convertView.findViewById(R.id.summary);
            title.setText(memo.getTitle());
            date.setText(DateFormat.format("yyyy-MM-dd HH:mm", memo.getModifiedDate()));
            summary.setText(StringUtil.thumbnail(StringUtil.reduceBlankLf(memo.getMemo()), SUMMARY_LENGTH));
            date.setVisibility(listLayoutMode == MODE_TITLE ? View.GONE : View.VISIBLE);
            summary.setVisibility(listLayoutMode == MODE_TITLE_DATE_SUMMARY ? View.VISIBLE : View.GONE);
            for (TextView text : new TextView[] { title, date, summary })
            {
                text.setTextColor(fontColor);
                text.setTypeface(typeface);
            }
            convertView.setBackgroundColor(multiChoiceMode && mChoicedItems.contains(position) ? CHOSEN_COLOR
                    : Color.TRANSPARENT);
            return convertView;
        }
    }
}
