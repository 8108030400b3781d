/*
 * Holds one memo row (id, title, body text, creation and modification times) that MemoManager
 * writes to and reads from its table.
 */
package alnenia.app.notebook.instance;

/**
 * One memo as the database stores it. The id stays 0 until the memo has been inserted.
 */
public class Memo
{
    private long id;
    private String title;
    private String memo;
    /**
     * Both times are epoch milliseconds, the form DateFormat.format takes when the list and the
     * editor show them.
     */
    private long createdDate;
    private long modifiedDate;

    public Memo()
    {
    }

    /**
     * Leaves id at 0; MemoManager.insertMemo then sets it to the new row's id, and later saves
     * update that row by it.
     */
    public Memo(String title, String memo, long createdDate, long modifiedDate)
    {
        this.title = title;
        this.memo = memo;
        this.createdDate = createdDate;
        this.modifiedDate = modifiedDate;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    public long getCreatedDate()
    {
        return createdDate;
    }

    public void setCreatedDate(long createdDate)
    {
        this.createdDate = createdDate;
    }

    public long getModifiedDate()
    {
        return modifiedDate;
    }

    public void setModifiedDate(long modifiedDate)
    {
        this.modifiedDate = modifiedDate;
    }
}
