/*
 * Shows the memo list, seeds two memos from bundled assets on first start, and routes taps to the
 * edit screen and long presses into a multi-choice delete mode. Memos come from a MemoManager
 * opened in onCreate and are loaded into the MemoListView using the saved sort mode. The header
 * shows either the total count or the selection count. Style settings held by the application are
 * applied again on every onStart, and the list is reloaded when the edit screen returns.
 */
package alnenia.app.notebook;

import adrt.ADRTLogCatReader;

import alnenia.app.notebook.data.PreferencesManager;
import alnenia.app.notebook.data.StyleSharedPreferencesManager;
import alnenia.app.notebook.instance.Memo;
import alnenia.app.notebook.util.MemoManager;
import alnenia.app.notebook.util.StaticProvider;
import alnenia.app.view.MemoControlButton;
import alnenia.app.view.MemoListView;
import alnenia.app.view.ToastView;
import alnenia.utils.ExceptionUtil;
import alnenia.utils.StringUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.IOException;

/***
 * 备忘录列表界面
 * */
public class MemoListActivity extends Activity
{
    private Context AppContext;
    private MemoManager mMemoManager;
    private PreferencesManager pm;
    private StyleSharedPreferencesManager mStylePref;

    private AlneniaNoteApplication application;
    private MemoListView mMemoList;
    private MemoControlButton mControlButton;

    private ImageView mButtonNewMemo;
    private TextView memoHeader;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {ADRTLogCatReader.onContext(this,"com.aide.ui");
        super.onCreate(savedInstanceState);
        application = (AlneniaNoteApplication) getApplication();
        setContentView(R.layout.activity_memo_list);
        // pm and mStylePref must be set before init(), since initMemoList reads pm and
        // refreshHeader reads mStylePref.
        pm = application.getPreferencesManager();
        mStylePref = application.getStyleSharedPreferencesManager();
        init();
        // A crash saved by OurUncaughtListener is offered as feedback on the next launch.
        String log = ExceptionUtil.getLog(this);
        if (!StringUtil.isEmpty(log))
            startActivity(new Intent(this, FeedbackActivity.class).putExtra("log", log));
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Window size is recorded again on each start, overwriting the values the application
        // stored from display metrics in its own onCreate.
        Display d = getWindowManager().getDefaultDisplay();
        StaticProvider.setWindowWidth(d.getWidth());
        StaticProvider.setWindowHeight(d.getHeight());

        ImageView bgImg = (ImageView) findViewById(R.id.bg);
        View bgShader = findViewById(R.id.shader);

        // A null background leaves the image view's current content in place.
        Bitmap bmBg = application.getCurrentBg();
        if (bmBg != null)
            bgImg.setImageBitmap(bmBg);
        bgShader.setBackgroundColor(application.getShadeColor());

        // Header, font and layout mode are reapplied on every start, so changes made in the
        // settings screen appear on return.
        refreshHeader();
        mMemoList.setFontStyle(mStylePref.getFontColor(), application.getTypeface());
        mMemoList.setLayoutMode(pm.getLayoutMode());
        mMemoList.refresh();
    }

    @Override
    protected void onStop()
    {
        // Releases the MemoManager opened in initInstance.
        mMemoManager.close();
        super.onStop();
    }

    private void init()
    {
        // Order matters. initInstance sets the views and manager the others use, initMemoList
        // gives the list its data, and initButton sets mButtonNewMemo, which refreshHeader tints.
        initInstance();
        initMemoList();
        initButton();
        refreshHeader();
    }

    /**
     * 初始化实例域
     * */
    private void initInstance()
    {
        AppContext = getApplicationContext();
        memoHeader = (TextView) findViewById(R.id.memo_header);
        mMemoManager = new MemoManager(AppContext).open();
        mMemoList = (MemoListView) findViewById(R.id.memo_list);
        mMemoList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mControlButton = (MemoControlButton) findViewById(R.id.add_delete_btn);
    }

    /**
     * 初始化备忘录列表
     * */
    private void initMemoList()
    {
        // First start only. Each asset's bytes become a memo body decoded with the platform
        // default charset, each memo gets identical created and modified times, and the flag is
        // cleared after both inserts.
        if (pm.isFirstStart())
        {
            String strReason;
            try (BufferedInputStream in = new BufferedInputStream(AppContext.getAssets().open("reason")))
            {
                int length = in.available();
                byte[] temp = new byte[length];
                in.read(temp);
                strReason = new String(temp);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return;
            }
            final Memo memoReason = new Memo();
            long currentTime = System.currentTimeMillis();
            memoReason.setTitle("为啥要用Quillbyte");
            memoReason.setMemo(strReason);
            memoReason.setCreatedDate(currentTime);
            memoReason.setModifiedDate(currentTime);
            mMemoManager.insertMemo(memoReason);

            String strMyLife;
            try (BufferedInputStream in = new BufferedInputStream(AppContext.getAssets().open("mylife")))
            {
                int length = in.available();
                byte[] temp = new byte[length];
                in.read(temp);
                strMyLife = new String(temp);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return;
            }
            final Memo memMyLife = new Memo();
            long currentTime1 = System.currentTimeMillis();
            memMyLife.setTitle("小Quillbyte也有话想说");
            memMyLife.setMemo(strMyLife);
            memMyLife.setCreatedDate(currentTime1);
            memMyLife.setModifiedDate(currentTime1);
            mMemoManager.insertMemo(memMyLife);

            pm.setFirstStart(false);
        }
        // The list is filled in the sort mode saved in preferences, and the click and button
        // listeners are attached after the data is set.
        mMemoList.setData(mMemoManager.getMemoList(pm.getSortMode()));
        mMemoList.setOnItemClickListener(new ItemClickListener());
        mMemoList.setOnItemLongClickListener(new ItemLongClickListener());
        mControlButton.setOnButtonClickListener(new ControlButtonListener());
    }

    /**
     * 初始化按钮监听器
     * */
    private void initButton()
    {
        mButtonNewMemo = getImageView(R.id.newmemo);
        mButtonNewMemo.setOnClickListener(new SettingButtonClickListener());
    }

    private ImageView getImageView(int resId)
    {
        return (ImageView) findViewById(resId);
    }

    /**
     * 刷新Header标题
     * */
    private void refreshHeader()
    {
        memoHeader.setTextColor(mStylePref.getFontColor());
        memoHeader.setTypeface(application.getTypeface());
        // The adapter count is the number of memos currently loaded into the list.
        memoHeader.setText("共有" + mMemoList.getAdapter().getCount() + "条笔记");
        mButtonNewMemo.setColorFilter(mStylePref.getFontColor());
    }

   

    /**
     * 设置多选模式，多选删除模式可用多种方式进入，统一由此方法控制
     * */
    private void setMultiChoiceMode(boolean enable)
    {
        // Both branches refresh the list so its rows redraw for the mode. They also switch the
        // control button between Delete and Add, which ControlButtonListener reads to choose its
        // action. The header shows the selection count on entry and the memo total on exit.
        if (enable)
        {
            mMemoList.setMultiChoiceMode(true);
            mMemoList.refresh();
            mControlButton.setState(MemoControlButton.State.Delete);
            memoHeader.setText("选择" + mMemoList.getMultiChoicedItems().size() + "条笔记");
        }
        else
        {
            mMemoList.setMultiChoiceMode(false);
            mMemoList.refresh();
            mControlButton.setState(MemoControlButton.State.Add);
            memoHeader.setText("共有" + mMemoList.getAdapter().getCount() + "条笔记");
        }
    }

    /**
     * 控制按钮处于添加状态时点击进入
     * */
    private void createNewMemo()
    {
        openMemo(MemoEditActivity.STATE_NEWMEMO, 0);
    }

    /**
     * 打开备忘录,当参数state为3时,此时创建一个新的备忘录
     * */
    private void openMemo(int state, int position)
    {
        // Request code 100 below is what onActivityResult checks. For STATE_NEWMEMO no memo_id is
        // sent and position is ignored; otherwise the adapter's item id at that row identifies the
        // memo.
        Intent intent = new Intent(MemoListActivity.this, MemoEditActivity.class);

        intent.putExtra("state", state);

        if (state != MemoEditActivity.STATE_NEWMEMO)
            intent.putExtra("memo_id", mMemoList.getAdapter().getItemId(position));

        MemoListActivity.this.startActivityForResult(intent, 100);
    }

    /**
     * 重写startActivity,设置进入动画
     * */
    public void startActivity(Intent intent)
    {
        // With a background image the list stays still under the new screen, using R.anim.none;
        // otherwise app_open_exit plays. overridePendingTransition has to follow the start call.
        int exitAnim = (application.isHasBackground()) ? R.anim.none : R.anim.app_open_exit;
        super.startActivity(intent);
        overridePendingTransition(R.anim.app_open_enter, exitAnim);
    }

    /**
     * 重写startActivityForResult,设置进入动画
     * */
    public void startActivityForResult(Intent intent, int request)
    {
        int exitAnim = (application.isHasBackground()) ? R.anim.none : R.anim.app_open_exit;
        super.startActivityForResult(intent, request);
        overridePendingTransition(R.anim.app_open_enter, exitAnim);
    }

    /**
     * Back goes through finish(): the platform's own handling of back no longer calls it for the
     * task's root activity.
     */
    @Override
    public void onBackPressed()
    {
        finish();
    }

    public void finish()
    {
        // In multi-choice mode, finish only leaves that mode and the activity stays open. The
        // close animation is applied only when the activity really finishes.
        if (mMemoList.isMultiChoiceMode())
        {
            setMultiChoiceMode(false);
        }
        else
        {
            super.finish();
            overridePendingTransition(R.anim.app_close_enter, R.anim.app_close_exit);
        }
    }

    /**
     * 当MemoEditActivity处理完成后返回后的回调方法
     * */
    protected void onActivityResult(int request, int result, Intent intent)
    {
        // The list is reloaded only when the edit screen returns RESULT_CANCELED for request 100.
        if (result == RESULT_CANCELED)
        {
            switch (request)
            {
                case 100:
                {
                    mMemoList.setData(mMemoManager.getMemoList(pm.getSortMode()));
                    mMemoList.refresh();
                    break;
                }
            }
        }
        super.onActivityResult(request, result, intent);
    }

    /***
     * 备忘录列表的项被点击时监听
     * */
    class ItemClickListener implements AdapterView.OnItemClickListener
    {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id)
        {
            if (mMemoList.isMultiChoiceMode())
            {
                // Toggling off the last selected row leaves multi-choice mode. For example, with
                // one row selected, tapping it again gives size 0.
                mMemoList.onItemToggle(position);
                mMemoList.refresh();
                int size = mMemoList.getMultiChoicedItems().size();
                if (size == 0)
                    setMultiChoiceMode(false);
                else
                    memoHeader.setText("选择" + size + "条笔记");
            }
            else
            {
                openMemo(MemoEditActivity.STATE_EDIT, position);
            }
        }
    }

    /***
     * 备忘录列表的项被长时间按住时监听
     * */
    class ItemLongClickListener implements AdapterView.OnItemLongClickListener
    {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
        {
            // The pressed row is selected before entering the mode, so the header's count includes
            // it. Returning true consumes the long press.
            mMemoList.onItemSelected(position);
            setMultiChoiceMode(true);
            return true;
        }
    }

    /**
     * 控制按钮点击处理监听器
     * */
    class ControlButtonListener implements MemoControlButton.OnButtonClickListener
    {
        public void onButtonClick(MemoControlButton.State currentState)
        {
            // Add opens a blank memo. Delete removes the chosen memos, leaves multi-choice mode,
            // and shows a toast only when at least one memo was deleted.
            if (currentState == MemoControlButton.State.Add)
            {
                createNewMemo();
            }
            if (currentState == MemoControlButton.State.Delete)
            {
                int deletedCount = mMemoList.deleteChoicedItems();
                setMultiChoiceMode(false);
                mMemoList.refresh();
                if (deletedCount > 0)
                    new ToastView(MemoListActivity.this).showToast("已删除" + deletedCount + "条笔记",
                                                   Toast.LENGTH_LONG);
            }
        }
    }

    /***
     * 菜单按钮监听器
     * */
    class SettingButtonClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Goes through the overridden startActivity, so the settings screen opens with the
            // same animations.
            startActivity(new Intent(MemoListActivity.this, MemoSettingActivity.class));
        }
    }
}
