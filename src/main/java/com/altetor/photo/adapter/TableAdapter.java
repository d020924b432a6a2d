package com.altetor.photo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 订货表格（月份 × 尺码）：每行一个TableRow，每格一个TableCell。
 * type 0 为数据格（可编辑的表格里是数字输入框），type 2 为标题/标签格。
 */
public class TableAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<TableRow> table;
	private boolean editable;
	private FinishListener finishListener;
	// 绑定数据时为true，此时setText不回调
	private boolean binding = false;
	private int minHeight;

	public TableAdapter(Context context, ArrayList<TableRow> table) {
		this(context, table, true);
	}

	protected TableAdapter(Context context, ArrayList<TableRow> table, boolean editable) {
		this.context = context;
		this.table = table;
		this.editable = editable;
		// 40dp converted to pixels and rounded, for example density 2.0 gives 80 and 1.5 gives 60.
		minHeight = (int) (40 * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public void setFinishListener(FinishListener finishListener) {
		this.finishListener = finishListener;
	}

	@Override
	public int getCount() {
		return table.size();
	}

	@Override
	public Object getItem(int position) {
		return table.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TableCell[] cells = table.get(position).cell;
		LinearLayout rowView = null;
		// A recycled row is reused only if it has the same cell count and each child's input kind
		// matches its cell. Otherwise a new row is built, because a plain cell cannot turn into an
		// input.
		if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == cells.length) {
			rowView = (LinearLayout) convertView;
			for (int i = 0; i < cells.length; i++) {
				if ((rowView.getChildAt(i) instanceof EditText) != isInput(cells[i])) {
					rowView = null;
					break;
				}
			}
		}
		if (rowView == null) {
			rowView = new LinearLayout(context);
			rowView.setOrientation(LinearLayout.HORIZONTAL);
			rowView.setBackgroundColor(Color.LTGRAY);
			for (int i = 0; i < cells.length; i++) {
				rowView.addView(createCellView(cells[i]));
			}
		}
		// Set only while the adapter writes text itself, so afterTextChanged does not report those
		// writes as user input.
		binding = true;
		for (int i = 0; i < cells.length; i++) {
			TextView cellView = (TextView) rowView.getChildAt(i);
			// Sizes are set again on each bind, because a reused row may have had other cell
			// sizes. The 1px right and bottom margins let the gray row background show as grid
			// lines.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(cells[i].width, cells[i].height);
			lp.setMargins(0, 0, 1, 1);
			cellView.setLayoutParams(lp);
			cellView.setBackgroundColor(cells[i].type == 2 ? Color.rgb(0xee, 0xee, 0xee) : Color.WHITE);
			// 行号、列号，输入回调时使用
			cellView.setTag(new int[] { position, i });
			String text = cells[i].value == null ? "" : cells[i].value.toString();
			// Text is replaced only when it differs, so an input being typed into keeps its
			// cursor.
			if (!text.contentEquals(cellView.getText())) {
				cellView.setText(text);
			}
		}
		binding = false;
		return rowView;
	}

	private boolean isInput(TableCell cell) {
		return editable && cell.type == 0;
	}

	private TextView createCellView(TableCell cell) {
		TextView view;
		if (isInput(cell)) {
			final EditText editText = new EditText(context);
			// Number class without signed or decimal flags, so only digits can be typed.
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			editText.setSingleLine(true);
			editText.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Input is ignored while binding, with no listener, or before the cell has its
					// position tag.
					if (binding || finishListener == null || editText.getTag() == null) {
						return;
					}
					int[] pos = (int[]) editText.getTag();
					// The cell value is not updated here. Until the listener stores the new text,
					// later keystrokes are compared against the old value.
					Object value = table.get(pos[0]).cell[pos[1]].value;
					String text = s.toString();
					if (!text.equals(value == null ? "" : value.toString())) {
						// 列号、行号
						finishListener.onFinished(text, pos[1], pos[0]);
					}
				}
			});
			view = editText;
		} else {
			view = new TextView(context);
		}
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.BLACK);
		view.setMinHeight(minHeight);
		view.setPadding(2, 0, 2, 0);
		return view;
	}

	public interface FinishListener {
		/**
		 * 可编辑格输入后回调
		 * @param text 输入内容
		 * @param column 列号
		 * @param row 行号
		 */
		void onFinished(String text, int column, int row);
	}

	public static class TableRow {
		public TableCell[] cell;

		public TableRow(TableCell[] cell) {
			this.cell = cell;
		}
	}

	/**
	 * width and height are passed straight to LayoutParams, so they are pixels or the MATCH_PARENT
	 * and WRAP_CONTENT constants.
	 */
	public static class TableCell {
		public Object value;
		public int width;
		public int height;
		public int type;

		public TableCell(Object value, int width, int height, int type) {
			this.value = value;
			this.width = width;
			this.height = height;
			this.type = type;
		}
	}
}
