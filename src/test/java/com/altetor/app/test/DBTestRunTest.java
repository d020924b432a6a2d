package com.altetor.app.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.altetor.app.DcApplication;
import com.altetor.photo.TestSupport;
import com.altetor.photo.db.Constants;
import com.altetor.photo.db.DBManager;

import junit.framework.TestResult;
import junit.framework.TestSuite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the first commit's own DBTest as JUnit 3 would, under the app's DcApplication. */
@RunWith(RobolectricTestRunner.class)
public class DBTestRunTest {

	// each table DBTest fills, with the records of its asset file in src/main/assets/product_info
	private static final Object[][] ROWS = { { "ProductInfo", 3 }, { "ProductRight", 3 }, { "FactSize", 6 },
			{ "UserDataRight", 2 }, { "CustomerRight", 2 }, { "ProductAttribute", 3 }, { "CommonProductOrder", 3 },
			{ "TechPlatformInfo", 3 }, { "SystemSizeAssign", 6 }, { "ListDateRule", 3 }, { "MatchSkuInfo", 2 },
			{ "ProductsWallRule", 3 }, { "ProductsStoresGroupRule", 3 }, { "ProductEducationRule", 3 },
			{ "StoryOrderRule", 3 } };

	/**
	 * DBTest and this test share one database file, so every run starts from freshly reset
	 * handles.
	 */
	@Before
	public void setUp() throws Exception {
		TestSupport.freshDatabase();
	}

	@Test
	public void dbTestFillsEveryTableFromTheAssets() {
		DcApplication app = DcApplication.getInstance();
		// The file may already hold rows (an app that has run has its schema and logo rows), so
		// the asserts check the growth between the two counts, not the totals.
		long[] before = count(app);

		TestSuite suite = new TestSuite(DBTest.class);
		TestResult result = new TestResult();
		// Every case needs the app as its context before it runs, and all of them report into the
		// one TestResult.
		for (int i = 0; i < suite.testCount(); i++) {
			DBTest test = (DBTest) suite.testAt(i);
			test.setContext(app);
			test.run(result);
		}
		// Adding or removing a test method in DBTest changes this count.
		assertEquals(16, result.runCount());
		// The first error's text becomes the message. Failures that are not errors leave it empty.
		assertTrue(result.errors().hasMoreElements() ? result.errors().nextElement().toString() : "", result.wasSuccessful());

		long[] after = count(app);
		for (int i = 0; i < ROWS.length; i++) {
			// ROWS is indexed the same way in count(), so entry i of before and after is always
			// the same table.
			assertEquals((String) ROWS[i][0], ((Integer) ROWS[i][1]).longValue(), after[i] - before[i]);
		}
	}

	// counted through the app's raw handle on the same file (an app that has run has its schema and logo rows)
	private static long[] count(DcApplication app) {
		DBManager dbm = new DBManager(app);
		dbm.openDatabaseForFile(Constants.DB_NAME);
		SQLiteDatabase db = dbm.getDatabase();
		long[] counts = new long[ROWS.length];
		for (int i = 0; i < ROWS.length; i++) {
			counts[i] = DatabaseUtils.queryNumEntries(db, (String) ROWS[i][0]);
		}
		// Closed so that the next count opens the file again.
		dbm.closeDatabase();
		return counts;
	}
}
