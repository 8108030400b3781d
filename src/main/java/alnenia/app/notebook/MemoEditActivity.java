/*
 * Edits one memo: the activity loads it from the database by id, starts an empty one, or fills a
 * new one from shared text or a file URI, then keeps the title, body, date and an animated
 * character count on screen. Styling (typeface, font info, alignment, wallpaper bitmap and shade
 * color) is read in onStart from the application object and the style preferences manager, and is
 * rewritten whenever the popup menu's listener reports a change. The popup window is handed over
 * by the application, possibly after onCreate, so the menu paths check mPWMenu for null first.
 * Leaving goes through finish(), which compares the fields with the stored memo and then saves,
 * asks, or closes through superFinish(). An inner TextSearcher shows a search bar that selects
 * earlier or later matches in the body.
 */
package alnenia.app.notebook;

import adrt.ADRTLogCatReader;

import alnenia.app.notebook.data.FontInfo;
import alnenia.app.notebook.data.PreferencesManager;
import alnenia.app.notebook.data.StyleSharedPreferencesManager;
import alnenia.app.notebook.fragment.BgGridItem;
import alnenia.app.notebook.fragment.BgPicGridView;
import alnenia.app.notebook.instance.Memo;
import alnenia.app.notebook.popup.MemoEditPopupWindow;
import alnenia.app.notebook.popup.SearchClickListener;
import alnenia.app.notebook.util.MemoManager;
import alnenia.app.notebook.util.StaticProvider;
import alnenia.app.view.MenuButton;
import alnenia.app.view.ToastView;
import alnenia.utils.StringUtil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.gc.materialdesign.widgets.ColorSelector;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;

public class MemoEditActivity extends Activity
{
	/**
	 * Prefix for Log calls; the menu guards append " WRONG" to it for their warnings.
	 */
	private static String TAG = " -- EditActivity";
	/**
	 * Set during init by initMemoInfo or createMemoInfo; its title and body are the baseline that
	 * hasChange compares against, and saveMemo copies the fields into it before writing.
	 */
	private Memo memo;
	/**
	 * Taken from the application in init; all style writes go through it and are followed by
	 * commit().
	 */
	protected StyleSharedPreferencesManager mStyleSPManager;

	private EditText mTitleEdit;
	private EditText mMemoEdit;
	private TextView mDateText;
	private TextView mCountText;
	private View divider;
	private MenuButton mMenuBtn;
	private ColorSelector mColorSelector;

	private TextSearcher mSearcher;

	private MemoEditPopupWindow mPWMenu;
	/**
	 * Shows the wallpaper; the shader view above it is tinted with the shade color, so the shade's
	 * alpha decides how much wallpaper shows through.
	 */
	private ImageView root;// 背景图片
	private View shader;// 加深的背景层
	/**
	 * Also stored in the application so that onStart can reuse it; recycle() must run before it is
	 * replaced.
	 */
	Bitmap currentBg;// 能 保持资源回收

	private ToastView toaster;// 自定义的toast

	/**
	 * One of the STATE_ constants; saveMemo turns STATE_NEWMEMO into STATE_EDIT after the first
	 * insert, so later saves update instead of inserting again.
	 */
	private int state;
	// 设置编辑界面的状态
	public static final int STATE_EDIT = 1;
	public static final int STATE_READ = 2;
	public static final int STATE_NEWMEMO = 3;

	private AlneniaNoteApplication application;

	/**
	 * True only when onStart found a bitmap held by the application; it picks the animations in
	 * superFinish and startActivity.
	 */
	private boolean hasBackground;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		// Publishes this instance through a static field of StaticProvider.
		StaticProvider.memoEditActivity = this;
		application = (AlneniaNoteApplication) getApplication();
		setContentView(R.layout.activity_memo_edit);

		root = (ImageView) this.findViewById(R.id.bg);
		shader = findViewById(R.id.shader);
		ScrollView sc = (ScrollView) this.findViewById(R.id.memo_edit_scroll);
		sc.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

		toaster = new ToastView(MemoEditActivity.this);

		// The callback covers a popup that finishes loading later, and the hasPopupLoaded check
		// covers one that is already loaded; both paths set mPWMenu and then call initPopupWindow.
		application.setOnPopupLoadFinish(new AlneniaNoteApplication.OnPopupLoadFinish()
		{
			@Override
			public void onPopupLoaded(MemoEditPopupWindow mPop)
			{
				mPWMenu = mPop;
				initPopupWindow();
			}
		});
		if (application.hasPopupLoaded())
		{
			mPWMenu = application.getMemoEditPWMenu();
			initPopupWindow();
		}

		// The TextSearcher constructor looks up its views with findViewById, so it has to run
		// after setContentView.
		mSearcher = new TextSearcher(getApplicationContext());
		mSearcher.setSearchClickListener(new SearchClickListener()
		{
			@Override
			public void onSearchClick(View v, String searchText)
			{
				// An empty query does nothing, so the selections below always span at least one
				// character.
				if (searchText == null || searchText.equals(""))
					return;
				mMemoEdit.requestFocus();
				String text = mMemoEdit.getText().toString();
				switch (v.getId())
				{// 搜索上的处理
				case R.id.search_btn_last: {
					// Looks only in the text before the selection start; with "abcabc", cursor at
					// 4 and query "bc", the prefix is "abca" and lastIndexOf gives 1, so 1..3 is
					// selected. A match that straddles the cursor is not found.
					int index = text.substring(0, mMemoEdit.getSelectionStart()).lastIndexOf(searchText);
					if (index != -1)
					{
						mMemoEdit.setSelection(index, index + searchText.length());
					} else
					{
						showToast("在光标位置之前找不到 " + searchText + " ！");
					}
					break;
				}
				case R.id.search_btn_next: {
					// Searches from the selection end, so after a match is selected the next press
					// starts past it; with "abcabc", selection 1..3 and query "bc", index 4 is
					// found and 4..6 is selected.
					int index = text.indexOf(searchText, mMemoEdit.getSelectionEnd());
					if (index != -1)
					{
						mMemoEdit.setSelection(index, index + searchText.length());
						mMemoEdit.setSelection(index, index + searchText.length());// 为了view的滚动
					} else
					{
						showToast("在光标位置之后找不到 " + searchText + " ！");
					}
					break;
				}
				}
			}
		});

		init();
	}

	/**
	 * Applies each setting reported by the popup to the views at once and persists it through
	 * mStyleSPManager.
	 */
	class MenuViewListener implements MemoEditPopupWindow.OnPopupSettingChangeListener
	{

		@Override
		public void onFullscreenClicked()
		{
			// Full screen hides the menu button and disables the body editor; onBackPressed undoes
			// these same steps.
			isFullsreen = true;
			// 隐藏按钮与编辑框
			mMenuBtn.hide();

			toggleFullScreen(isFullsreen);// 开启全屏
			mMemoEdit.setLongClickable(false);// 取消长按手势
			mMemoEdit.setEnabled(false);
		}

		@Override
		public void onPicClick(AdapterView<?> parent, View v, int position, Bitmap currentBg, int bgColor, boolean isAll)
		{
			// isAll false means a shade color: -1 opens the color picker preset to the stored
			// color, and any other value is applied directly. Otherwise a non-null bitmap that
			// differs from the current one becomes the wallpaper, and null means the default
			// background; an equal bitmap changes nothing, though commit still runs.
			if (!isAll)
			{
				if (bgColor == -1)
				{
					mColorSelector.show();
					mColorSelector.setColor(mStyleSPManager.getBgColor());
				} else
				{
					shader.setBackgroundColor(bgColor);
					mStyleSPManager.putBgColor(bgColor);
					application.setShadeColor(bgColor);
				}

			} else
				// 如果为壁纸
				if (currentBg != null && !currentBg.equals(MemoEditActivity.this.currentBg))
				{// pic 背景 ：currentBg不为空、新的currentBg与之前不一样
					// recycle() also clears the application's copy, which is then pointed at the
					// new bitmap.
					recycle();// 释放原Bitmap资源

					MemoEditActivity.this.currentBg = currentBg;
					application.setCurrentBg(MemoEditActivity.this.currentBg); // 保持资源
					root.setImageBitmap(MemoEditActivity.this.currentBg);

					// Casts the parent to BgPicGridView to get the file path of the chosen
					// picture, which is what gets persisted.
					mStyleSPManager.putBgPath(((BgPicGridView) parent).getPic(position).getPath());
					toastIfShade();

				} else if (currentBg == null)
				{ // 默认背景,背景设为null，如果不空置
					recycle();
					MemoEditActivity.this.currentBg = null;
					application.setCurrentBg(null);
					root.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));

					// The default background is persisted as the literal "wallpaper" rather than a
					// file path.
					mStyleSPManager.putBgPath("wallpaper");
					toastIfShade();

				}
			mStyleSPManager.commit();
		}

		private void toastIfShade()
		{
			// With shade alpha 255 the shader fully covers root, so a newly chosen wallpaper would
			// not be seen; the toast tells the user so.
			if (Color.alpha(application.getShadeColor()) == 255)
			{
				showToast("现在的遮罩是不透明的，请更改遮罩透明度后再选择背景～");
			}
		}

		@Override
		public void onTypefaceClick(View v, Typeface newFace, String newPath, int newFacePosition)
		{
			// 无论怎样都会应用标题、备忘录、字数
			application.setTypeface(newFace);
			mTitleEdit.setTypeface(newFace);
			mMemoEdit.setTypeface(newFace);
			mCountText.setTypeface(newFace);
			mDateText.setTypeface(newFace);
			// 保存字体选则
			
			if(newFace.equals(Typeface.DEFAULT))
			{
				mStyleSPManager.putTypefacePath("default");
			}
			else
			{
				mStyleSPManager.putTypefacePath(newPath);
			}
			mStyleSPManager.commit();
		}

		@Override
		public void onFontInfoChange(FontInfo fontInfo)
		{
			refreshFontStyle(fontInfo);
		}

		@Override
		public void onFontAlignTypeChange(RadioGroup group, int checkedId)
		{	
			// setGravityByAlignType handles ids 0, 1 and 2; any other id leaves gravity unchanged
			// but is still stored.
			setGravityByAlignType(checkedId);
			mStyleSPManager.putFontAlignType(checkedId);
			mStyleSPManager.commit();
		}

	}

	/**
	 * Runs once mPWMenu is set: builds the shade color selector with alpha enabled, attaches the
	 * settings listener, anchors the popup to root and handles the top bar buttons.
	 */
	private void initPopupWindow()
	{
		// 初始化颜色选择器
		StyleSharedPreferencesManager styleSPManager = new StyleSharedPreferencesManager(this);
		mColorSelector = new ColorSelector(this, styleSPManager.getBgColor(), new ColorSelector.OnColorSelectedListener()
		{
			@Override
			public void onColorSelected(int color)
			{
				// A picked color is applied, persisted and mirrored in the application before the
				// selector closes.
				shader.setBackgroundColor(color);

				mStyleSPManager.putBgColor(color);
				mStyleSPManager.commit();
				application.setShadeColor(color);

				mColorSelector.dismiss();
			}
		});
		mColorSelector.setAlphaUsable(true);

		mPWMenu.setOnPopupSettingChangeListener(new MenuViewListener());
		mPWMenu.setAnthor(root);

		mPWMenu.setOnTopBarItemClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				switch (v.getId())
				{
				// Share sends the title as subject and title and the body with a fixed suffix as
				// plain text, through a chooser.
				case R.id.topbar_share:

					// 指定意图
					Intent intent = new Intent();
					// 为意图添加动作
					intent.setAction(Intent.ACTION_SEND);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					intent.putExtra(Intent.EXTRA_SUBJECT, mTitleEdit.getText().toString());
					intent.putExtra(Intent.EXTRA_TEXT, mMemoEdit.getText().toString() + "(分享来自AndreamNote)");
					intent.putExtra(Intent.EXTRA_TITLE, mTitleEdit.getText().toString());
					intent.setType("text/plain");

					// 执行意图
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(Intent.createChooser(intent, "请选择分享方式"));

					break;
				// Return goes through finish(), so unsaved changes are still handled.
				case R.id.topbar_return:
					mPWMenu.dismiss();
					finish();
					break;
				case R.id.topbar_save:
					// Save writes the memo and closes only the popup; the activity stays open.
					saveMemo();
					mPWMenu.dismiss();
					break;
				case R.id.topbar_backup:
					// Backup passes title, body and the current time to StaticProvider.backupMemo;
					// the returned file name is shown on success and an IOException shows a
					// failure toast.
					String fileName = "";
					try
					{
						fileName = StaticProvider.backupMemo(MemoEditActivity.this, mTitleEdit.getText().toString(), mMemoEdit.getText()
								.toString(), System.currentTimeMillis());
						showNewToast("成功备份至\n" + fileName);
					} catch (IOException e)
					{
						e.printStackTrace();
						showNewToast("备份失败!");
					}
					break;
				case R.id.topbar_search:
					mPWMenu.dismiss();
					if (!mSearcher.isShowing())
					{
						mSearcher.showSearcher();
					}
					break;
				// Delete removes the row by memo id and closes through superFinish, which skips
				// the unsaved-changes check in finish(); the toast uses a fresh ToastView.
				case R.id.topbar_delete:
					MemoManager db = new MemoManager(getApplicationContext());
					db.open().deleteMemo(memo.getId());
					db.close();
					MemoEditActivity.this.superFinish();
					showNewToast("删除成功!");
					break;
				}
			}
		});
	}

	private void init()
	{
		mStyleSPManager = application.getStyleSharedPreferencesManager();

		// 获取标记
		int idx = getIntent().getIntExtra("state", STATE_NEWMEMO);
		setState(idx);
		// 初始化控件
		mTitleEdit = (EditText) findViewById(R.id.title_edit);
		mMemoEdit = (EditText) findViewById(R.id.memo_edit);
		mDateText = (TextView) findViewById(R.id.memo_date);
		mCountText = (TextView) findViewById(R.id.memo_count);
		divider = findViewById(R.id.divider);
		mMenuBtn = (MenuButton) findViewById(R.id.menu_btn);

		// A tap opens the popup at the bottom unless it is missing or already showing; onKeyUp
		// does the same for the menu key.
		mMenuBtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (mPWMenu == null)
				{
					Log.w(TAG + " WRONG", "popup window hasnot prepare, init thread is still running");
					return;
				}
				if (!mPWMenu.isShowing())
				{
					hideInputMethod();
					mPWMenu.showAtLocation(mMemoEdit, Gravity.BOTTOM, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					mPWMenu.setFocusable(true);
					mPWMenu.getTopbar().startAnimation();
				}
			}
		});
		// Goes through this class's startActivity override, so the open animation applies.
		mMenuBtn.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				MemoEditActivity.this.startActivity(new Intent(MemoEditActivity.this, MemoSettingActivity.class));

				return true;
			}
		});
		// The watcher is built after mMemoEdit is found, while the field is still empty, so its
		// starting count is 0; the setText calls below then fire onTextChanged and the count
		// animates up.
		mMemoEdit.addTextChangedListener(new MemoEditorListener());
		root.setFocusable(true);
		root.setFocusableInTouchMode(true);
		root.requestFocus();// 设置得到焦点，使得EditText不再自动获得焦点而弹出输入法

		// 判断应该显示此activity的哪部分内容(编辑/阅读/新建)
		if (state == STATE_EDIT || state == STATE_READ)
		{
			// 初始文本信息
			initMemoInfo();
		} else if (this.state == STATE_NEWMEMO)
		{
			createMemoInfo();
			// 接受由外部调用的情况下，传来的值
			Intent rcvIntent = getIntent();

			// 通过shareMenu调用
			if (Intent.ACTION_SEND.equals(rcvIntent.getAction()))
			{
				mTitleEdit.setText(rcvIntent.getStringExtra(Intent.EXTRA_TITLE));
				mMemoEdit.setText(rcvIntent.getStringExtra(Intent.EXTRA_TEXT));
			} else
			// 通过文件调用
			if (Intent.ACTION_VIEW.equals(rcvIntent.getAction()) || Intent.ACTION_EDIT.equals(rcvIntent.getAction()))
			{
				String memo = null;
				Uri mUri = rcvIntent.getData();
				if ("file".equals(mUri.getScheme()))
				{
					File tFile = new File(mUri.getPath());// 得到文件路径
					try
					{
						// 得到文件内容
						memo = StaticProvider.readFileContent(tFile);
						mMemoEdit.setText(memo);
						String fileName = tFile.getName();
						// 把文章标题设成文件的名字. A name without a dot is used whole.
						int dot = fileName.lastIndexOf(".");
						// For "a.b.txt" lastIndexOf gives 3, so the title becomes "a.b".
						mTitleEdit.setText(dot < 0 ? fileName : fileName.substring(0, dot));
					} catch (IOException e)
					{
						e.printStackTrace();
						showNewToast("读取失败!");
					}
				}
			} else
			{
				// A plain new memo starts with focus on the title.
				mTitleEdit.requestFocus();
			}
		}

	}

	// 初始memo界面
	private void initMemoInfo()
	{
		// A missing id defaults to 0.
		long id = getIntent().getLongExtra("memo_id", 0);

		MemoManager db = new MemoManager(getApplicationContext()).open();
		memo = db.getMemo(id);
		db.close();

		mTitleEdit.setText(memo.getTitle());
		mMemoEdit.setText(memo.getMemo());
		setDate(memo.getCreatedDate());
		// This label uses the full body length, spaces and newlines included, unlike
		// getTextLength.
		mCountText.setText("当前字号：" + getMemoLength());
	}

	// 创建一份空的memo

	private void createMemoInfo()
	{
		// Both times are now and the title and body are empty, so hasChange stays false until the
		// user types.
		long now = System.currentTimeMillis();
		memo = new Memo("", "", now, now);
		setDate(now);
	}

	// 初始设置page
	// 各种spmanager都在这个地方取值，然后根据设置更改
	@Override
	protected void onStart()
	{
		super.onStart();

		// Reset on every start and set again only if the application still holds a bitmap.
		hasBackground = false;

		Typeface newTypeface = application.getTypeface();// 得到更改的字体
		if (newTypeface != null)
		{
			// 设置字体
			mTitleEdit.setTypeface(newTypeface);
			mMemoEdit.setTypeface(newTypeface);
			mDateText.setTypeface(newTypeface);
			mCountText.setTypeface(newTypeface);
		}
		currentBg = application.getCurrentBg();
		if (currentBg != null)
		{
			root.setImageBitmap(currentBg);
			hasBackground = true;
		}
		// A shade color of 0 in the application is taken as not yet loaded, so the stored color is
		// read and cached there.
		if (application.getShadeColor() != 0)
		{
			shader.setBackgroundColor(application.getShadeColor());

		} else
		{
			int bg = mStyleSPManager.getBgColor();// 得到背景颜色
			application.setShadeColor(bg);
			shader.setBackgroundColor(bg);

		}
		refreshFontStyle(mStyleSPManager.getFontInfo());
		setGravityByAlignType(mStyleSPManager.getFontAlignTupe());
		// The four flags choose the visibility of title, date, divider and count, in that order.
		boolean[] pref = application.getPreferencesManager().getEditLayoutPref();
		mTitleEdit.setVisibility(pref[0] ? View.VISIBLE : View.GONE);
		mDateText.setVisibility(pref[1] ? View.VISIBLE : View.GONE);
		divider.setVisibility(pref[2] ? View.VISIBLE : View.GONE);
		mCountText.setVisibility(pref[3] ? View.VISIBLE : View.GONE);
	}

	/**
	 * Applies a FontInfo to the body and to the colors of title, date, divider and count, then
	 * persists it, so the call from onStart writes the stored values back.
	 */
	private void refreshFontStyle(FontInfo fontInfo)
	{
		int newColor = fontInfo.getFontColor();
		mMemoEdit.setTextSize(fontInfo.getFontSize());
		mMemoEdit.setTextColor(newColor);
		// The mask keeps the RGB and only the top alpha bit; opaque white 0xFFFFFFFF gives
		// 0x80FFFFFF, so the hint is half transparent.
		mMemoEdit.setHintTextColor(0x80ffffff & newColor);
		// Extra spacing is line space plus font size plus 6, with multiplier 0.1; line space 4 and
		// size 16 add 26.
		mMemoEdit.setLineSpacing(fontInfo.getFontLineSpace() + fontInfo.getFontSize() + 6, 0.1f);
		// The margin setting applies to left and right only; top and bottom stay at 10.
		mMemoEdit.setPadding(fontInfo.getFontMarginSpace(), 10, fontInfo.getFontMarginSpace(), 10);
		divider.setBackgroundColor(newColor);
		mTitleEdit.setTextColor(newColor);
		mDateText.setTextColor(newColor);
		mCountText.setTextColor(newColor);
		mStyleSPManager.putFontInfo(fontInfo);
		mStyleSPManager.commit();
	}

	/**
	 * A picked image goes to the cropper; the crop result comes back with Crop.REQUEST_CROP and is
	 * handled for any result code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result)
	{
		if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK)
		{
			beginCrop(result.getData());
		} else if (requestCode == Crop.REQUEST_CROP)
		{
			handleCrop(resultCode, result);
		}
	}

	private void beginCrop(Uri source)
	{
		// Every crop writes to the same "cropped" file in the cache directory.
		Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));

		int wWidth = StaticProvider.getWindowWidth();
		int wHeight = StaticProvider.getWindowHeight();
		// Aspect and maximum size both equal the window size, so the crop has the screen's
		// proportions.
		Crop.of(source, outputUri).withAspect(wWidth, wHeight).withMaxSize(wWidth, wHeight).start(this);
	}

	private void handleCrop(int resultCode, Intent result)
	{
		if (resultCode == RESULT_OK)
		{
			// The file name is the current time in milliseconds plus ".png" under the stored
			// picture directory; the result is handed to the first background grid container.
			String picPath = application.getPreferencesManager().getPicPath()+"/" + System.currentTimeMillis()+".png";
			mPWMenu.getMenuBg().getBgGridContainer(0)
					.loadPicFromIntent(result, getContentResolver(), new File(picPath));
		} else if (resultCode == Crop.RESULT_ERROR)
		{
			Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Installs a new wallpaper: frees the old bitmap, shows and persists the new one and adds a
	 * grid item for its path.
	 */
	public void onBgGridItemAdded(Bitmap newBg, String destination)
	{
		recycle();

		currentBg = newBg;
		application.setCurrentBg(currentBg); // 保持资源

		root.setImageBitmap(currentBg);
		mStyleSPManager.putBgPath(destination);
		mStyleSPManager.commit();
		mPWMenu.addBgGridItem(new BgGridItem(application, destination));
	}

	/**
	 * Set by onFullscreenClicked and cleared by onBackPressed.
	 */
	boolean isFullsreen;// 是否全屏幕

	@Override
	public void onBackPressed()
	{
		// In full screen, back only leaves full screen and restores what onFullscreenClicked
		// turned off. Otherwise it goes through finish(), which the platform's own handling of
		// back no longer calls for the task's root activity.
		if (isFullsreen)
		{
			isFullsreen = false;
			toggleFullScreen(isFullsreen);
			mMenuBtn.show();
			mMemoEdit.setLongClickable(true);
			mMemoEdit.setEnabled(true);
		} else
		{
			finish();
		}
	}

	/**
	 * 切换全屏模式
	 */
	public void toggleFullScreen(boolean isFullscreen)
	{
		// Entering sets FLAG_FULLSCREEN through the attributes and adds FLAG_LAYOUT_NO_LIMITS;
		// leaving clears both. setAttributes is what makes the edited params take effect.
		final Window myWindow = getWindow();
		final WindowManager.LayoutParams params = myWindow.getAttributes();
		if (isFullscreen)
		{
			params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			myWindow.setAttributes(params);
			myWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else
		{
			params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
			myWindow.setAttributes(params);
			myWindow.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
	}

	public static final int RESULT_PHOTO = 0x100;

	void log(String c)
	{
		Log.i(TAG, c);
	}

	int alignType = 0;
	/**
	 * Records the id in alignType; 0 is left, 1 centered and 2 right, all aligned to the top.
	 */
	void setGravityByAlignType(int checkedId)
	{
		alignType = checkedId;
		switch (checkedId)
		{
		case 0:
			mMemoEdit.setGravity(Gravity.LEFT | Gravity.TOP);
			break;
		case 1:
			mMemoEdit.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
			break;
		case 2:
			mMemoEdit.setGravity(Gravity.RIGHT | Gravity.TOP);
			break;
		}
	}

	/**
	 * Does nothing without a bitmap; otherwise recycles it unless already recycled, clears both
	 * this field and the application's copy and asks for a GC. The old bitmap must not be drawn
	 * afterwards.
	 */
	private void recycle()
	{
		if (currentBg != null)
		{
			if (!currentBg.isRecycled())
			{
				currentBg.recycle();
			}
			currentBg = null;
			application.setCurrentBg(null);
			System.gc();
		}
	}

	/**
	 * The menu key opens the popup like a tap and is consumed even when the popup is not ready;
	 * other keys go to the superclass.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		boolean isUsed = true;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_MENU:
			if (mPWMenu == null)
			{
				Log.w(TAG + " WRONG", "popup window hasnot prepare, init thread is still running");
				break;
			}
			if (!mPWMenu.isShowing())
			{
				hideInputMethod();
				mPWMenu.showAtLocation(mMemoEdit, Gravity.BOTTOM, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				mPWMenu.setFocusable(true);
				mPWMenu.getTopbar().startAnimation();
			}
			break;
		default:
			isUsed = super.onKeyUp(keyCode, event);
			break;
		}
		return isUsed;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean isUsed = false;
		// Back while the search bar is showing hides the bar and is consumed, unless the window's
		// soft input mode is SOFT_INPUT_STATE_VISIBLE.
		if (KeyEvent.KEYCODE_BACK == keyCode && mSearcher != null && mSearcher.isShowing())
		{
			if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
			{
				// 如果输入法显示，必须先隐藏输入法，该键才失效
				isUsed = super.onKeyDown(keyCode, event);
			} else
			{
				mSearcher.hideSearcher();
				isUsed = true;
			}
		} else
		{
			isUsed = super.onKeyDown(keyCode, event);
		}
		return isUsed;
	}

	/**
	 * 存储后再关闭activity
	 */
	public void finishAfterSave()
	{
		// Saves first, then closes through superFinish, which does not run finish()'s change check
		// again.
		saveMemo();
		superFinish();
	}

	private void saveMemo()
	{
		// Copies both fields and stamps the modified time before writing; the first save of a new
		// memo inserts it and switches state to STATE_EDIT.
		memo.setTitle(mTitleEdit.getText().toString());
		memo.setMemo(mMemoEdit.getText().toString());
		memo.setModifiedDate(System.currentTimeMillis());
		MemoManager mDbHelper = new MemoManager(this).open();

		if (state == STATE_NEWMEMO)
		{
			state = STATE_EDIT;
			mDbHelper.insertMemo(memo);
		} else
		{
			mDbHelper.updateMemo(memo);
		}
		showToast("已保存您的笔记!");
		mDbHelper.close();
	}

	@Override
	public void finish()
	{
		// With auto-save on, changes are saved silently; otherwise a dialog offers save or
		// discard, and cancelling the dialog leaves the activity open.
		if (hasChange())
		{
			if (new PreferencesManager(this).isAutoSave())
			{
				finishAfterSave();
			} else
			{
				new AlertDialog.Builder(MemoEditActivity.this).setTitle("提示").setMessage("您的笔记的改动还未保存!\n是否在退出前保存？")
						.setIcon(R.drawable.icon_about).setPositiveButton("保存", new DialogInterface.OnClickListener()
						{

							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								finishAfterSave();
							}
						}).setNegativeButton("不保存", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								superFinish();
							}
						}).create().show();
			}
		} else
		{// 没有改变
			superFinish();
		}
	}

	/**
	 * Finishes any child started with request code 100, dismisses the popup, then finishes with a
	 * close animation that is omitted when a wallpaper is shown.
	 */
	public void superFinish()
	{
		// The popup, once handed over, is dismissed before the activity finishes.
		super.finishActivity(100);
		if (mPWMenu != null)
			mPWMenu.dismiss();
		// Chosen before super.finish() and applied right after it through
		// overridePendingTransition.
		int anim = hasBackground ? R.anim.none : R.anim.app_close_enter;

		super.finish();
		overridePendingTransition(anim, R.anim.app_close_exit);
	}

	@Override
	public void startActivity(Intent intent)
	{
		// With a wallpaper this activity gets no exit animation.
		int anim = hasBackground ? 0 : R.anim.app_open_exit;
		super.startActivity(intent);
		overridePendingTransition(R.anim.app_open_enter, anim);
	}

	// 获得文本除换行符、空格以外长度
	public int getTextLength()
	{
		// Length minus newlines and spaces; "ab c\nd" has length 6 and gives 4. Tabs still count.
		int nonCount = 0;
		String count = mMemoEdit.getText().toString();
		nonCount = count.length() - StringUtil.getSubstringCount(count, "\n") - StringUtil.getSubstringCount(count, " ");
		return nonCount;
	}

	public void showToast(String msg)
	{
		// Reuses one ToastView; showNewToast builds a new one each call and is used around
		// finishing and backups.
		toaster.showToast(msg, 500);
	}

	public void showNewToast(String msg)
	{
		new ToastView(MemoEditActivity.this).showToast(msg, 500);
	}

	public long getMemoLength()
	{
		return memo.getMemo().length();
	}

	public void setState(int state)
	{
		this.state = state;
	}

	public int getState()
	{
		return state;
	}

	/**
	 * Shows the date as yyyy-MM-dd and also writes it as the memo's modified date, so a loaded
	 * memo's modified date equals its created date until saveMemo.
	 */
	public void setDate(long date)
	{
		mDateText.setText(DateFormat.format("yyyy-MM-dd", date));
		memo.setModifiedDate(date);
	}

	public boolean hasChange()
	{
		// Only title and body count as changes; style changes do not.
		return !(memo.getTitle().equals(mTitleEdit.getText().toString()) && memo.getMemo().equals(mMemoEdit.getText().toString()));
	}

	public void hideInputMethod()
	{
		getIMM().hideSoftInputFromWindow(mTitleEdit.getWindowToken(), 0);
	}

	public InputMethodManager getIMM()
	{
		return (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * Animates the count label toward the real length by posting itself to a Handler on the thread
	 * that created it.
	 */
	private class MemoEditorListener implements TextWatcher, Runnable
	{
		int showedTextLength;
		Handler handler;

		public MemoEditorListener()
		{
			showedTextLength = 0;
			if (mMemoEdit != null)
			{
				showedTextLength = getTextLength();// 初始赋值
			}
			handler = new Handler();
		}

		@Override
		public void onTextChanged(CharSequence sequence, int start, int before, int count)
		{

			// While both the shown and real lengths stay below 100000 the count animates;
			// otherwise the real length is shown at once.
			if (showedTextLength < 100000 && getTextLength() < 100000)
			{// 如果字数太多则不加载动画
				handler.post(this);
			} else
			{
				mCountText.setText("字数：" + getTextLength());
			}

		}

		@Override
		public void run()
		{
			crease();
			mCountText.setText("字数：" + showedTextLength);
			// The delay is 300 * 0.5^gap ms, cut to int: gap 1 gives 150, gap 2 gives 75 and gap 9
			// or more gives 0. Once the gap is zero the post just made is removed; each text
			// change posts one more run.
			handler.postDelayed(this, (int) (300 * Math.pow(0.5, (Math.abs(getTextLength() - showedTextLength)))));
			if (showedTextLength == getTextLength())
				handler.removeCallbacks(this);
		}

		private void crease()
		{
			// Moves one step toward the real length, with an extra eighth of the gap when it
			// exceeds 50; shown 0 and real 200 gives 0 + 25 + 1 = 26.
			if (showedTextLength < getTextLength())
			{
				if (showedTextLength < getTextLength() - 50)
					showedTextLength += (getTextLength() - showedTextLength) / 8;
				++showedTextLength;

			} else if (showedTextLength > getTextLength())
			{
				if (showedTextLength > getTextLength() + 50)
					showedTextLength -= (showedTextLength - getTextLength()) / 8;
				--showedTextLength;
			}
		}

		@Override
		public void afterTextChanged(Editable arg0)
		{
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
		{
		}

	}

	/**
	 * 搜索器，完成对正文的查询
	 */
	private class TextSearcher
	{
		private View searchView;
		private EditText mSearchEdit;
		private Button mSearchBtnLast, mSearchBtnNext;

		private Context context;
		protected SearchClickListener searchClickListener;

		/**
		 * Finds the search views in the activity layout; both buttons share one listener that
		 * passes the clicked button and the current query on.
		 */
		public TextSearcher(Context cxt)
		{
			this.context = cxt;
			searchView = findViewById(R.id.search_layout);
			mSearchEdit = (EditText) searchView.findViewById(R.id.search_edit);
			mSearchBtnLast = (Button) searchView.findViewById(R.id.search_btn_last);
			mSearchBtnNext = (Button) searchView.findViewById(R.id.search_btn_next);

			View.OnClickListener btnOnClickListener = new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (searchClickListener != null)
						searchClickListener.onSearchClick(v, mSearchEdit.getText().toString());
				}
			};
			mSearchBtnLast.setOnClickListener(btnOnClickListener);
			mSearchBtnNext.setOnClickListener(btnOnClickListener);
			View.OnKeyListener toggleListener = new View.OnKeyListener()
			{
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event)
				{
					if (keyCode == KeyEvent.KEYCODE_BACK)
					{
						// The first back hides the input method if either edit field is active,
						// the next hides the search bar; returning false lets the key go on.
						if (getIMM().isActive(mSearchEdit) || getIMM().isActive(mMemoEdit))
						{
							// 隐藏输入法，再按后隐藏searcher
							hideInputMethod();
						} else
						{
							hideSearcher();
						}
					}
					return false;
				}
			};
			searchView.setOnKeyListener(toggleListener);
		}

		public void setSearchClickListener(SearchClickListener l)
		{
			this.searchClickListener = l;
		}

		public SearchClickListener getSearchClickListener()
		{
			return this.searchClickListener;
		}

		public void showSearcher()
		{
			searchView.setVisibility(View.VISIBLE);
		}

		public void hideSearcher()
		{
			searchView.setVisibility(View.GONE);
		}

		/**
		 * True when the search field is the input method's active view.
		 */
		public boolean isActive()
		{
			return getIMM().isActive(mSearchEdit);
		}

		/**
		 * Flips the search bar between shown and gone.
		 */
		public void toggle()
		{
			if (searchView.getVisibility() == View.VISIBLE)
			{
				hideSearcher();
			} else
			{
				showSearcher();
			}
		}

		public boolean isShowing()
		{
			return searchView.getVisibility() == View.VISIBLE;
		}

		/**
		 * Forwards a click and the current query exactly like the button listener.
		 */
		class SearchEditClickListener implements View.OnClickListener
		{
			@Override
			public void onClick(View v)
			{
				if (searchClickListener != null)
					searchClickListener.onSearchClick(v, mSearchEdit.getText().toString());
			}
		}
	}
}
