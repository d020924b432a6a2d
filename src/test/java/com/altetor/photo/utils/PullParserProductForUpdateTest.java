package com.altetor.photo.utils;

import static org.junit.Assert.assertEquals;

import com.altetor.photo.bean.FactSize;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullParserProductForUpdateTest {

	@Test
	public void keepsTheRecordsClosedBeforeABadOne() throws Exception {
		File xml = File.createTempFile("FactSize", ".xml");
		FileOutputStream out = new FileOutputStream(xml);
		out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root>"
				+ "<LX_ProductOrder_FactSize><UniqueID>1</UniqueID><StyleNo>A01</StyleNo><SizeName>M</SizeName><AreaID>01</AreaID></LX_ProductOrder_FactSize>"
				+ "<LX_ProductOrder_FactSize><UniqueID></UniqueID><StyleNo>A02</StyleNo></LX_ProductOrder_FactSize>"
				+ "<LX_ProductOrder_FactSize><UniqueID>3</UniqueID><StyleNo>A03</StyleNo></LX_ProductOrder_FactSize></root>").getBytes("UTF-8"));
		out.close();
		List<FactSize> sizes = PullParserProductForUpdate.getFactSizes(null, xml.getPath());
		assertEquals(1, sizes.size());
		assertEquals("A01", sizes.get(0).getStyleNo());
		// Tags not given in the XML, such as the size, are left as parsed, with only M read here.
		assertEquals("M", sizes.get(0).getSizeName());
	}
}
