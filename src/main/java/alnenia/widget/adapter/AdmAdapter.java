package alnenia.widget.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public abstract class AdmAdapter<Data> extends BaseAdapter{
	/**
	 * Null until data is set. getCount treats null as empty, but getItem and removeData do not.
	 */
	private List<Data> data;

	/**
	 * 设置适配器列表项
	 */
	public void setData(List<Data> data){
		this.data = data;
	}
	/**
	 * 批量添加适配器列表项
	 */
	public void addData(List<Data> data){
		// With no list yet, the caller's own list is adopted, so later additions also change it.
		if(this.data == null)
			setData(data);
		else
			this.data.addAll(data);
	}
	/**
	 * 添加数据项
	 */
	public void addData(Data... datas){
		// Copied because Arrays.asList is fixed-size, and a later addAll on it would throw.
		addData(new ArrayList<Data>(Arrays.asList(datas)));
	}
	/**
	 * 删除某个数据项
	 */
	public void removeData(Data data){
		this.data.remove(data);
	}
	/**
	 * 设置数据项
	 */
	public void setData(Data... datas){
		this.data = new ArrayList<Data>(Arrays.asList(datas));
	}
	public List<Data> getData() {
		return data;
	}
	
	@Override
	public int getCount() {
		return data == null? 0: data.size();
	}
	@Override
	public Data getItem(int position) {
		return data.get(position);
	}
	@Override
	public long getItemId(int position) {
		// IDs are positions, so they shift when items are inserted or removed.
		return position;
	}

	/**
	 * @param position the position of the data
	 * @param data the corresponding data of the position
	 * @param convertView the view have been recycled or null.
	 * @return the view to show the data
	 */
	public abstract View createView(int position, Data data, View convertView);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createView(position, getItem(position), convertView);
	}
}
