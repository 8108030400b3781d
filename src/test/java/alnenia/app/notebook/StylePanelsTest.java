/*
 * Drives the editor's style panels (font, background picture, shade colour and alignment) and
 * checks two things: the effect on the editor's views, and the stored style. The stored style is
 * read through a fresh StyleSharedPreferencesManager, so each value comes from the saved
 * preferences and not from an object the app holds. Each test opens a new memo, opens one panel
 * with tapMenuItem, reaches it through menu(), acts on it, and calls idle() before checking.
 * Picking a background picture runs through two activities started for a result, a content picker
 * and a cropper, whose results the test hands back by hand.
 */
package alnenia.app.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alnenia.app.notebook.data.StyleSharedPreferencesManager;
import alnenia.app.notebook.fragment.BgGridView;
import alnenia.app.notebook.fragment.BgPicGridView;
import alnenia.app.notebook.fragment.FontFragmentView;
import alnenia.app.notebook.util.StaticProvider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.widgets.ColorSelector;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class StylePanelsTest extends AppHarness {

    private static EditText memoEdit(Activity editor) {
        return (EditText) editor.findViewById(R.id.memo_edit);
    }

    /**
     * Clicks a freshly built cell rather than going through the grid, so this works only if the
     * adapter sets a click listener on each cell view itself.
     */
    private static void tapGridItem(BgGridView grid, int position) {
        grid.getAdapter().getView(position, null, grid).performClick();
        idle();
    }

    /**
     * Calls onKeyDown directly; on a SeekBar, a left or right DPAD key moves progress by one key
     * step and reports the change as coming from the user.
     */
    private static void pressKey(View view, int keyCode) {
        view.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        idle();
    }

    /**
     * The most recent dialog must be a ColorSelector that is still showing.
     */
    private static ColorSelector shownColorSelector() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ColorSelector && dialog.isShowing());
        return (ColorSelector) dialog;
    }

    /**
     * Sets the colour and then clicks the button with the library's accept id, so the listener
     * receives exactly that colour.
     */
    private static void accept(ColorSelector selector, int color) {
        selector.setColor(color);
        selector.findViewById(com.gc.materialdesign.R.id.button_accept).performClick();
        idle();
    }

    /**
     * The font file is empty; the panel only needs it to exist under the font folder to list it,
     * by its name without .ttf.
     */
    private static File makeFontFile() throws Exception {
        File fonts = new File(StaticProvider.getAlneniaFontPath());
        fonts.mkdirs();
        File kai = new File(fonts, "kai.ttf");
        new FileOutputStream(kai).close();
        return kai;
    }

    @Test
    public void fontPanelAppliesSizeSpacingColourAndTypefaceAndSavesThem() throws Exception {
        makeFontFile();
        MemoEditActivity editor = openNewMemo();
        tapMenuItem(editor, 0);
        FontFragmentView panel = menu().getMenuFont();
        EditText memo = memoEdit(editor);
        // getTextSize returns pixels, so sp sizes are multiplied by scaledDensity before
        // comparing.
        float sp = app.getResources().getDisplayMetrics().scaledDensity;

        panel.findViewById(R.id.font_btn_size_increase).performClick();
        assertEquals("当前字号：17", ((TextView) panel.findViewById(R.id.font_current_size)).getText().toString());
        assertEquals(17 * sp, memo.getTextSize(), 0.01);
        pressKey(panel.findViewById(R.id.font_seek_rawmargin), KeyEvent.KEYCODE_DPAD_RIGHT);
        pressKey(panel.findViewById(R.id.font_seek_pagemargin), KeyEvent.KEYCODE_DPAD_LEFT);
        StyleSharedPreferencesManager saved = new StyleSharedPreferencesManager(app);
        assertEquals(17, saved.getFontSize());
        // Only the sides of 60 and 50 are checked, not exact values.
        assertTrue(saved.getFontSpaceLine() > 60 && saved.getFontSpaceMargin() < 50);
        // Line spacing extra is the saved spacing plus the font size plus 6; a saved 61 would give
        // 61 + 17 + 6 = 84.
        assertEquals(saved.getFontSpaceLine() + 17 + 6, memo.getLineSpacingExtra(), 0.01);
        assertEquals(saved.getFontSpaceMargin(), memo.getPaddingLeft());

        // Opening the colour popup hides the menu.
        panel.findViewById(R.id.font_color).performClick();
        assertTrue(panel.getColorPopup().isShowing());
        assertFalse(menu().isShowing());
        ViewGroup colours = (ViewGroup) panel.getColorPopup().getContentView();
        // The popup's first child is the palette grid, and its cell 3 is opaque 0xFFFF4444.
        tapGridItem((BgGridView) colours.getChildAt(0), 3);
        assertEquals(0xFFFF4444, memo.getCurrentTextColor());
        // The second child opens the custom colour dialog; an alpha of 0x80 is applied and saved
        // unchanged.
        colours.getChildAt(1).performClick();
        accept(shownColorSelector(), 0x8000FF00);
        assertEquals(0x8000FF00, memo.getCurrentTextColor());
        assertEquals(0x8000FF00, new StyleSharedPreferencesManager(app).getFontColor());

        ViewGroup typefaces = (ViewGroup) panel.findViewById(R.id.font_layout);
        // Row 0 is always the default typeface; each font file then adds a row.
        assertEquals("默认字体", ((TextView) typefaces.getChildAt(0)).getText().toString());
        assertEquals("kai", ((TextView) typefaces.getChildAt(1)).getText().toString());
        typefaces.getChildAt(1).performClick();
        // The editor must use the very Typeface object held by the row, not one loaded again.
        assertSame(((TextView) typefaces.getChildAt(1)).getTypeface(), memo.getTypeface());
        // Only the bare name is stored, not the file's path.
        assertEquals("kai", new StyleSharedPreferencesManager(app).getTypefacePath());
    }

    @Test
    public void fontPanelOfAFirstRunListsTheDefaultTypefaceAndKeepsTheSizeWithinNineAndFifty() {
        MemoEditActivity editor = openNewMemo();
        tapMenuItem(editor, 0);
        FontFragmentView panel = menu().getMenuFont();
        ViewGroup typefaces = (ViewGroup) panel.findViewById(R.id.font_layout);
        assertEquals(1, typefaces.getChildCount());
        assertEquals("默认字体", ((TextView) typefaces.getChildAt(0)).getText().toString());
        // Forty increases must stop at 50 and fifty decreases at 9, and the label follows the
        // clamped size.
        for (int i = 0; i < 40; i++)
            panel.findViewById(R.id.font_btn_size_increase).performClick();
        assertEquals(50, new StyleSharedPreferencesManager(app).getFontSize());
        for (int i = 0; i < 50; i++)
            panel.findViewById(R.id.font_btn_size_decrease).performClick();
        assertEquals(9, new StyleSharedPreferencesManager(app).getFontSize());
        assertEquals("当前字号：9", ((TextView) panel.findViewById(R.id.font_current_size)).getText().toString());
    }

    @Test
    public void savedTypefaceAndSizeComeBackOnTheNextStart() throws Exception {
        File kai = makeFontFile();
        StyleSharedPreferencesManager style = app.getStyleSharedPreferencesManager();
        style.putTypefacePath("kai");
        style.putFontSize(30);
        style.commit();
        // Calling onCreate again after committing the style stands for the next start of the app.
        app.onCreate();
        waitForMenu();

        // The family name recorded by the shadow typeface must match the font file's name.
        assertEquals(kai.getName(), shadowOf(app.getTypeface()).getFontDescription().getFamilyName());
        MemoEditActivity editor = openNewMemo();
        assertSame(app.getTypeface(), memoEdit(editor).getTypeface());
        // The new editor takes both the app's typeface object and the saved size of 30sp.
        assertEquals(30 * app.getResources().getDisplayMetrics().scaledDensity, memoEdit(editor).getTextSize(), 0.01);
    }

    @Test
    public void addedPictureIsCroppedSavedAppliedAndCanBeResetTappedOrDeleted() throws Exception {
        MemoEditActivity editor = openNewMemo();
        tapMenuItem(editor, 1);
        BgPicGridView pictures = (BgPicGridView) menu().getMenuBg().getBgGridContainer(0).getChild();
        // With no pictures saved, the grid holds one entry, and clicking it starts the picker.
        assertEquals(1, pictures.getAdapter().getCount());
        pictures.getPic(0).performClick();

        ShadowActivity shadow = shadowOf(editor);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A 32x48 PNG in the cache is returned as the picked content by its file Uri.
        File photo = new File(app.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A successful pick must go on to the cropper, also started for a result.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Moving the photo to the cropper's EXTRA_OUTPUT Uri makes it the cropped image.
        assertTrue(photo.renameTo(new File(cropped.getPath())));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        // Polls up to 500 times at 10 ms, about five seconds, until the grid has a second entry.
        for (int i = 0; i < 500 && pictures.getPicCount() < 2; i++) {
            Thread.sleep(10);
            idle();
        }

        assertEquals(2, pictures.getAdapter().getCount());
        // The new picture comes first in the grid, ahead of the add entry, and is a PNG file in
        // the picture folder.
        File added = new File(pictures.getPic(0).getPath());
        assertTrue(added.isFile() && added.getName().endsWith(".png"));
        assertEquals(app.getPreferencesManager().getPicPath(), added.getParent());
        assertEquals(added.getPath(), new StyleSharedPreferencesManager(app).getBgPath());
        ImageView background = (ImageView) editor.findViewById(R.id.bg);
        // The background view must show the app's current bitmap object itself.
        assertSame(app.getCurrentBg(), ((BitmapDrawable) background.getDrawable()).getBitmap());

        // On the picture tab, btn clears the current background and stores "wallpaper" as its
        // path.
        menu().getMenuBg().findViewById(R.id.btn).performClick();
        assertNull(app.getCurrentBg());
        assertEquals("wallpaper", new StyleSharedPreferencesManager(app).getBgPath());
        tapGridItem(pictures, 0);
        assertEquals(added.getPath(), new StyleSharedPreferencesManager(app).getBgPath());
        assertSame(app.getCurrentBg(), ((BitmapDrawable) background.getDrawable()).getBitmap());

        // A long press opens a list dialog whose first item deletes the file and its grid entry.
        pictures.getPic(0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertFalse(added.exists());
        assertEquals(1, pictures.getAdapter().getCount());
    }

    @Test
    public void shadeTabAppliesAndSavesAPaletteOrCustomColour() {
        MemoEditActivity editor = openNewMemo();
        tapMenuItem(editor, 1);
        // title2 switches to the shade tab, where the same btn view now offers a custom colour.
        menu().getMenuBg().findViewById(R.id.title2).performClick();
        assertEquals("自定义颜色", ((TextView) menu().getMenuBg().findViewById(R.id.btn)).getText().toString());
        View shader = editor.findViewById(R.id.shader);

        // Shade palette cell 3 is 0x50DD3B3F; it is set on the shader view and saved.
        tapGridItem(menu().getMenuBg().getBgGridContainer(1).getChild(), 3);
        assertEquals(0x50DD3B3F, ((ColorDrawable) shader.getBackground()).getColor());
        assertEquals(0x50DD3B3F, new StyleSharedPreferencesManager(app).getBgColor());

        menu().getMenuBg().findViewById(R.id.btn).performClick();
        ColorSelector selector = shownColorSelector();
        // Accepting must close the dialog and apply, save and keep in the app the colour with its
        // 0x40 alpha.
        accept(selector, 0x40112233);
        assertFalse(selector.isShowing());
        assertEquals(0x40112233, ((ColorDrawable) shader.getBackground()).getColor());
        assertEquals(0x40112233, new StyleSharedPreferencesManager(app).getBgColor());
        assertEquals(0x40112233, app.getShadeColor());
    }

    @Test
    public void alignmentPanelSetsTheEditorsGravityAndSavesIt() {
        MemoEditActivity editor = openNewMemo();
        tapMenuItem(editor, 2);
        // Centre alignment gives CENTER_HORIZONTAL|TOP and is stored as 1; right gives RIGHT|TOP
        // and is stored as 2.
        menu().getMenuStyle().findViewById(R.id.radio_fontalign_center).performClick();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, memoEdit(editor).getGravity());
        assertEquals(1, new StyleSharedPreferencesManager(app).getFontAlignTupe());
        menu().getMenuStyle().findViewById(R.id.radio_fontalign_right).performClick();
        assertEquals(Gravity.RIGHT | Gravity.TOP, memoEdit(editor).getGravity());
        assertEquals(2, new StyleSharedPreferencesManager(app).getFontAlignTupe());
    }
}
