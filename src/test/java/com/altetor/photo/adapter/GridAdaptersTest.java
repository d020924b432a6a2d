package com.altetor.photo.adapter;

import static com.altetor.photo.TestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.TestSupport;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.PullParserProduct;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.view.StoryTotalOrderDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The month × size grids of StoryTotalOrderDialog, fed from the database as the story order screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class GridAdaptersTest {

	/**
	 * The meeting code is the area code followed by "_001".
	 */
	private static final String AREA = "DHH2016Q20001", MEETING = AREA + "_001";

	@Test
	public void monthTotalsSplitOverSizesAndEditedCellsSumIntoTheirRow() throws Exception {
		TestSupport.freshDatabase();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Key, value pairs in a flat array, so the length must stay even.
		String[] prefs = { "userCode", "C1001", "superiorCustomerCode", "C1001", "ISINNER", "2", "ISBUYER", "2",
				"orderDetailsCode", MEETING, "areaID", AREA, "partitionCode", "A1",
				"lining_districtcode", "{\"orderDetailsInfo\":[{\"orderDetailsCode\":\"" + MEETING + "\",\"endOrderMonthly\":\"20160601\"}]}" };
		for (int i = 0; i < prefs.length; i += 2) {
			ShareDataUtils.setSharedStringData(activity, "LINING", prefs[i], prefs[i + 1]);
		}
		// the meeting's product, its sizes M and L, the system ratios (M 55%, L 45%) and its listing month 201604
		StorageManager sm = StorageManager.getInstance(activity);
		// Each asset name starts with the area code, so a different AREA needs matching asset
		// files.
		sm.insertProductInfo1(PullParserProduct.getProductInfos(activity, AREA + "LX_ProductOrder_ProductInfo.xml"));
		sm.insertFactSize1(PullParserProduct.getFactSizes(activity, AREA + "LX_ProductOrder_FactSize.xml"));
		sm.insertSystemSizeAssign1(PullParserProduct.getSystemSizeAssign(activity, AREA + "LX_ProductOrder_SizeAssign.xml"));
		sm.insertListDateRule1(PullParserProduct.getListDateRule(activity, AREA + "listeDateRule.xml"));

		StoryTotalOrderDialog dialog = new StoryTotalOrderDialog(activity);
		dialog.setData("AHSM011-1", "D01", "S01", "20160001", 1);
		dialog.show();
		idle();
		ListView months = dialog.findViewById(R.id.sumTotalListview);
		ListView sizes = dialog.findViewById(R.id.sizeAssignListView);
		ListView rowSums = dialog.findViewById(R.id.sizeSumListView);
		ListView total = dialog.findViewById(R.id.sumListview);
		// Row 0 of the months list is its header. Column i of later rows is the month in header
		// column i.
		assertEquals("[订购月, 201604, 201605, 201606]", cells(months, 0));
		assertEquals("[, M, L]", cells(sizes, 0));

		// a month's total typed in the months row (column = month) fills that month's sizes by ratio
		type(months, 1, 1, "20");
		type(months, 1, 3, "10");
		// With M 55% and L 45%, 20 splits into 11 and 9. 10 gives 5 and 5, not 5.5 and 4.5, so
		// each month's sizes still add up to the total typed.
		assertEquals("[201604, 11, 9]", cells(sizes, 1));
		assertEquals("[201606, 5, 5]", cells(sizes, 3));
		assertEquals("[20]", cells(rowSums, 1));
		assertEquals("[10]", cells(rowSums, 3));
		// The grand total is both months' totals, 20 + 10 = 30.
		assertEquals("[30]", cells(total, 1));

		// a size cell edited in the grid (row = month, column = size): its month's sum follows
		type(sizes, 3, 2, "8");
		assertEquals("[201606, 5, 8]", cells(sizes, 3));
		assertEquals("[13]", cells(rowSums, 3));
		assertEquals("[20]", cells(rowSums, 1));
	}

	private static void type(ListView list, int row, int column, String text) {
		((TextView) ((ViewGroup) list.getChildAt(row)).getChildAt(column)).setText(text);
		// Runs the looper so the text listeners can update the other lists.
		idle();
	}

	private static String cells(ListView list, int row) {
		// getChildAt gives laid-out rows, so the row index matches the position only while the
		// list is not scrolled.
		ViewGroup rowView = (ViewGroup) list.getChildAt(row);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < rowView.getChildCount(); i++) {
			texts.add(((TextView) rowView.getChildAt(i)).getText().toString());
		}
		return texts.toString();
	}

}
