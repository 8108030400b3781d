package alnenia.app.notebook.data;

/**
 * The editor's font settings: size, colour, line space and page margin.
 */
public class FontInfo {

	private int fontSize;
	private int fontColor;
	private int lineSpace;
	private int marginSpace;

	public FontInfo(int fontSize, int fontColor, int lineSpace, int marginSpace) {
		this.fontSize = fontSize;
		this.fontColor = fontColor;
		this.lineSpace = lineSpace;
		this.marginSpace = marginSpace;
	}

	public int getFontSize() {
		return fontSize;
	}

	/**
	 * One step up; FontFragmentView keeps the size within its bounds.
	 */
	public void increaseFontSize() {
		fontSize++;
	}

	public void decreaseFontSize() {
		fontSize--;
	}

	public int getFontColor() {
		return fontColor;
	}

	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
	}

	public int getFontLineSpace() {
		return lineSpace;
	}

	public void setFontLineSpace(int lineSpace) {
		this.lineSpace = lineSpace;
	}

	public int getFontMarginSpace() {
		return marginSpace;
	}

	public void setFontMarginSpace(int marginSpace) {
		this.marginSpace = marginSpace;
	}
}
