/*
 * Extracts every .zip archive in an input directory into an output directory on an AsyncTask
 * background thread, then parses the extracted XML files and replaces the matching local database
 * tables with their rows. The constructor collects the archive paths and builds an optional
 * loading dialog, and onPreExecute shows it. doInBackground runs unzip, which streams each entry
 * through copy and then calls parseXmlFile. On the UI thread, onPostExecute dismisses the dialog
 * and empties the download and extractor directories. If no failure was recorded, it then saves
 * package versions and shows a success dialog. The mFailed flag is the only state the background
 * steps hand to the UI step.
 */
package com.altetor.photo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.altetor.app.DcApplication;
import com.altetor.photo.R;
import com.altetor.photo.bean.CommonProductOrder;
import com.altetor.photo.bean.CustomerRight;
import com.altetor.photo.bean.FactSize;
import com.altetor.photo.bean.ListDateRule;
import com.altetor.photo.bean.MatchSkuInfoBean;
import com.altetor.photo.bean.ProductAttribute;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ProductRight;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.SideWallProductBean;
import com.altetor.photo.bean.StoreGroupSidingWall;
import com.altetor.photo.bean.StoryOrderRuleInfo;
import com.altetor.photo.bean.SystemSizeAssign;
import com.altetor.photo.bean.TrainGuideBean;
import com.altetor.photo.bean.UserDataRight;
import com.altetor.photo.constant.Api;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.MsgDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ExtractorZip extends AsyncTask<Void, Integer, Long> {
    private final String TAG = "ZipExtractorTask";
    /**
     * Full paths of the .zip files found by the constructor, built by appending each file name to
     * the input path.
     */
    private List<String> mInput;
    private File mOutput;
    private boolean mReplaceAll;
    /**
     * Stays null when no context is given, so onPreExecute and onPostExecute skip every dialog
     * call.
     */
    private LoadDialog loadDialog;
    private final Context mContext;
    private MsgDialog msgDialog;
    /**
     * Pairs of data_package_name and Version that onPostExecute stores in the "xmlVersion"
     * preferences after a successful run.
     */
    private List<ResultBeans.ProductUpData> urlVersionList;
    /**
     * Set on the background thread by unzip or copy on any exception. AsyncTask makes it visible
     * to onPostExecute, where it blocks the version save and the success dialog.
     */
    private boolean mFailed;

    /**
     * in must name an existing directory and end with a separator, because listFiles is iterated
     * without a null check and paths are built as in + name. out is where entries are written.
     */
    public ExtractorZip(String in, String out, Context context, boolean replaceAll, List<ResultBeans.ProductUpData> urllist) {
        urlVersionList = urllist;
        File file = new File(in);
        File[] files = file.listFiles();
        mInput = new ArrayList<String>();
        // The match ignores case and surrounding spaces, so "Data.ZIP" is kept and "notes.txt" is
        // skipped. The stored path uses the untrimmed name.
        for (File mFile : files) {
            if (mFile.getName().trim().toLowerCase().endsWith(".zip")) {
                mInput.add(in + mFile.getName());
            }
        }
        mOutput = new File(out);
        if (context != null) {
            loadDialog = new LoadDialog(context, R.style.CustomCallDialog);
            loadDialog.setCancelable(false);
            loadDialog.setCanceledOnTouchOutside(false);
        } else {
            loadDialog = null;
        }

        mContext = context;
        mReplaceAll = replaceAll;
    }

    /**
     * Runs off the UI thread; all extraction and database work happens inside this call.
     */
    @Override
    protected Long doInBackground(Void... params) {
        return unzip();
    }

    /**
     * Runs on the UI thread after doInBackground returns. The result value is not inspected.
     */
    @Override
    protected void onPostExecute(Long result) {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        // After a cancel, none of the cleanup, version saving or dialog below runs.
        if (!isCancelled()) {
            // Removes only the direct children of the download and extractor directories;
            // File.delete removes a directory only when it is empty. The exists check skips
            // entries already gone.
            File fileDownload = new File(Api.liningDir + "download/");
            File[] filesDownload = fileDownload.listFiles();
            for (int i = 0; i < filesDownload.length; i++) {
                File file = filesDownload[i];
                if (file.exists()) {
                    file.delete();
                }
            }
            File fileExtractor = new File(Api.liningDir + "extractor/");
            File[] filesExtractor = fileExtractor.listFiles();
            for (int i = 0; i < filesExtractor.length; i++) {
                File file = filesExtractor[i];
                if (file.exists()) {
                    file.delete();
                }
            }
            // Cleanup above runs before this check, so temporary files are removed even when
            // extraction failed. A failed run shows no success dialog.
            if (mFailed) {
                return;
            }
            // Versions are saved only after a run that was not cancelled. A run in which an archive
            // failed to extract stores no versions. Integer.parseInt throws if Version is
            // not a plain decimal number.
            if (urlVersionList != null && urlVersionList.size() > 0) {
                SharedPreferences sp = mContext.getSharedPreferences("xmlVersion", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                for (int i = 0; i < urlVersionList.size(); i++) {
                    // Example: data_package_name "A" with Version "12" stores key A = 12. Each
                    // pair is committed as it is written.
                    editor.putInt(urlVersionList.get(i).data_package_name, Integer.parseInt(urlVersionList.get(i).Version));
                    editor.commit();
                }
            }
            System.out.println("数据更新完成!");
            showResultDialog();
        }

    }

    /**
     * Reads from the extractor directory under Api.liningDir, so it sees the archive contents only
     * when out names that directory. Each top-level file is tested against every name key, so a
     * file whose name holds two keys would feed both tables.
     */
    private void parseXmlFile() {
        // When the manager is null, every block below parses its file but writes nothing.
        StorageManager lMgr = StorageManager.getInstance(DcApplication.getInstance());
        File file = new File(Api.liningDir + "extractor/");
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            File extractedFile = files[i];
            if (extractedFile.getName().contains("ProductOrder_ProductInfo")) {
                System.out.println("ProductInfo 开始时间：" + System.currentTimeMillis());
                List<ProductInfo> productInfos = PullParserProductForUpdate.getProductInfos(DcApplication.getInstance(), Api.liningDir + "extractor/" + extractedFile.getName());

                // An empty or unparsable file leaves the existing table as it was; rows are
                // replaced only when at least one was parsed.
                if (productInfos != null && productInfos.size() > 0 && lMgr != null) {
                    // Deleting before inserting makes the file the full new content of the table.
                    // Example: "ProductOrder_FactSize.xml" goes to getFactSizes,
                    // deleteFactSizeTable, then insertFactSize1. If two files match one key, the
                    // later one in listFiles order wins.
                    lMgr.deleteProductInfoTable();

                    // 提交数据
                    lMgr.insertProductInfo1(productInfos);
                }
                System.out.println("ProductInfo 结束时间：" + System.currentTimeMillis());
            }
            if (extractedFile.getName().contains("ProductOrder_AttributeInfo")) {
                System.out.println("ProductOrder_AttributeInfo 开始时间：" + System.currentTimeMillis());
                List<ProductAttribute> productAttributes = PullParserProductForUpdate.getProductAttributes(DcApplication.getInstance(), Api.liningDir + "extractor/" + extractedFile.getName());
                if (productAttributes != null && productAttributes.size() > 0 && lMgr != null) {
                    lMgr.deleteProductAttributeTable();

                    // 提交数据
                    lMgr.insertProductAttribute1(productAttributes);
                }
                System.out.println("ProductOrder_AttributeInfo 结束时间：" + System.currentTimeMillis());
            }
            if (extractedFile.getName().contains("ProductOrder_CommonProductOrder")) {
                System.out.println("ProductOrder_CommonProductOrder 开始时间：" + System.currentTimeMillis());
                List<CommonProductOrder> commonProductOrders = PullParserProductForUpdate.getCommonProductOrders(DcApplication.getInstance(), Api.liningDir + "extractor/" + extractedFile.getName());
                if (commonProductOrders != null && commonProductOrders.size() > 0 && lMgr != null) {
                    lMgr.deleteCommonProductOrderTable();

                    // 提交数据
                    lMgr.insertCommonProductOrder1(commonProductOrders);
                }
                System.out.println("ProductOrder_CommonProductOrder 结束时间：" + System.currentTimeMillis());
            }
            if (extractedFile.getName().contains("ProductOrder_ProductRight")) {
                System.out.println("ProductOrder_ProductRight 开始时间：" + System.currentTimeMillis());
                List<ProductRight> productRights = PullParserProductForUpdate.getProductRights(DcApplication.getInstance(), Api.liningDir + "extractor/" + extractedFile.getName());
                if (productRights != null && productRights.size() > 0 && lMgr != null) {
                    lMgr.deleteProductRightTable();

                    // 提交数据
                    lMgr.insertProductRight1(productRights);
                }
                System.out.println("ProductOrder_ProductRight 结束时间：" + System.currentTimeMillis());
            }
            if (extractedFile.getName().contains("listeDateRule")) {
                System.out.println("listeDateRule 开始时间：" + System.currentTimeMillis());
                List<ListDateRule> listDateRules = PullParserProductForUpdate.getListDateRule(DcApplication.getInstance(), Api.liningDir + "extractor/" + extractedFile.getName());
                if (listDateRules != null && listDateRules.size() > 0 && lMgr != null) {
                    lMgr.deletelisteDateRuleTable();

                    // 提交数据
                    lMgr.insertListDateRule1(listDateRules);
                }
                System.out.println("listeDateRule 结束时间：" + System.currentTimeMillis());
            }
            if (extractedFile.getName().contains("UserDataRight")) {
                System.out.println("UserDataRight 开始时间：" + System.currentTimeMillis());
                List<UserDataRight> userDataRightList = PullParserProductForUpdate.getUserDataRights(DcApplication.getInstance(), Api.liningDir + "extractor/" + extractedFile.getName());
                if (userDataRightList != null && userDataRightList.size() > 0 && lMgr != null) {
                    lMgr.deleteUserDataRightTable();

                    // 提交数据
                    lMgr.insertUserDataRight1(userDataRightList);
                }
                System.out.println("UserDataRight 结束时间：" + System.currentTimeMillis());
            }
            if (extractedFile.getName().contains("ProductOrder_CustomerRight")) {
                System.out.println("ProductOrder_CustomerRight 开始时间：" + System.currentTimeMillis());
                List<CustomerRight> customerRightList = PullParserProductForUpdate.getCustomerRights(DcApplication.getInstance(), Api.liningDir + "extractor/" + extractedFile.getName());
                if (customerRightList != null && customerRightList.size() > 0 && lMgr != null) {
                    lMgr.deleteCustomerRightTable();

                    // 提交数据
                    lMgr.insertCustomerRight1(customerRightList);
                }
                System.out.println("ProductOrder_CustomerRight 结束时间：" + System.currentTimeMillis());
            }
            if (extractedFile.getName().contains("ProductOrder_FactSize")) {
                System.out.println("ProductOrder_FactSize 开始时间：" + System.currentTimeMillis());
                List<FactSize> factSizeList = PullParserProductForUpdate.getFactSizes(DcApplication.getInstance(), Api.liningDir + "extractor/" + extractedFile.getName());
                if (factSizeList != null && factSizeList.size() > 0 && lMgr != null) {
                    lMgr.deleteFactSizeTable();

                    // 提交数据
                    lMgr.insertFactSize1(factSizeList);
                }
                System.out.println("ProductOrder_FactSize 结束时间：" + System.currentTimeMillis());
            }
            if (extractedFile.getName().contains("ProductOrder_MatchSkuInfo")) {
                System.out.println("ProductOrder_MatchSkuInfo 开始时间：" + System.currentTimeMillis());
                List<MatchSkuInfoBean> matchSkuInfoList = PullParserProductForUpdate.getMatchSkuInfo(DcApplication.getInstance(), Api.liningDir + "extractor/" + extractedFile.getName());

                if (matchSkuInfoList != null && matchSkuInfoList.size() > 0 && lMgr != null) {
                    lMgr.deleteMatchSkuInfoTable();

                    // 提交数据
                    lMgr.insertMatchSkuInfo1(matchSkuInfoList);
                }
                System.out.println("ProductOrder_MatchSkuInfo 结束时间：" + System.currentTimeMillis());
            }
            if (extractedFile.getName().contains("ProductOrder_SideWallProduct")) {
                System.out.println("ProductOrder_SideWallProduct 开始时间：" + System.currentTimeMillis());
                List<SideWallProductBean> sideWallProductList = PullParserProductForUpdate.getSideWallProductInfo(DcApplication.getInstance(), Api.liningDir + "extractor/" + extractedFile.getName());
                if (sideWallProductList != null && sideWallProductList.size() > 0 && lMgr != null) {
                    lMgr.deleteSideWallProductTable();

                    // 提交数据
                    lMgr.insertSideWallProduct1(sideWallProductList);
                }
                System.out.println("ProductOrder_SideWallProduct 结束时间：" + System.currentTimeMillis());
            }
            if (extractedFile.getName().contains("ProductOrder_SizeAssign")) {
                System.out.println("ProductOrder_SizeAssign 开始时间：" + System.currentTimeMillis());
                List<SystemSizeAssign> systemSizeAssignList = PullParserProductForUpdate.getSystemSizeAssign(DcApplication.getInstance(), Api.liningDir + "extractor/" + extractedFile.getName());
                if (systemSizeAssignList != null && systemSizeAssignList.size() > 0 && lMgr != null) {
                    lMgr.deleteSystemSizeAssignTable();

                    // 提交数据
                    lMgr.insertSystemSizeAssign1(systemSizeAssignList);
                }
                System.out.println("ProductOrder_SizeAssign 结束时间：" + System.currentTimeMillis());
            }
            if (extractedFile.getName().contains("ProductOrder_StoreGroupSidingWall")) {
                System.out.println("ProductOrder_StoreGroupSidingWall 开始时间：" + System.currentTimeMillis());
                List<StoreGroupSidingWall> storeGroupSidingWallList = PullParserProductForUpdate.getStoreGroupSidingWallInfo(DcApplication.getInstance(), Api.liningDir + "extractor/" + extractedFile.getName());
                if (storeGroupSidingWallList != null && storeGroupSidingWallList.size() > 0 && lMgr != null) {
                    lMgr.deleteStoreGroupSidingWallTable();

                    // 提交数据
                    lMgr.insertStoreGroupSidingWall1(storeGroupSidingWallList);
                }
                System.out.println("ProductOrder_StoreGroupSidingWall 结束时间：" + System.currentTimeMillis());
            }
            if (extractedFile.getName().contains("ProductOrder_TrainGuide")) {
                System.out.println("ProductOrder_TrainGuide 开始时间：" + System.currentTimeMillis());
                List<TrainGuideBean> trainGuideList = PullParserProductForUpdate.getTrainGuideInfo(DcApplication.getInstance(), Api.liningDir + "extractor/" + extractedFile.getName());
                if (trainGuideList != null && trainGuideList.size() > 0 && lMgr != null) {
                    lMgr.deleteTrainGuideTable();

                    // 提交数据
                    lMgr.insertTrainGuideInfo1(trainGuideList);
                }
                System.out.println("ProductOrder_TrainGuide 结束时间：" + System.currentTimeMillis());
            }
            if (extractedFile.getName().contains("ProductOrder_StoryProductRule")) {
                System.out.println("ProductOrder_StoryProductRule 开始时间：" + System.currentTimeMillis());
                List<StoryOrderRuleInfo> storyRuleList = PullParserProductForUpdate.getStoryRuleInfo(DcApplication.getInstance(), Api.liningDir + "extractor/" + extractedFile.getName());
                if (storyRuleList != null && storyRuleList.size() > 0 && lMgr != null) {
                    lMgr.deleteStoryRuleInfoTable();

                    // 提交数据
                    lMgr.insertStoryOrderRuleInfo(storyRuleList);
                }
                System.out.println("ProductOrder_StoryProductRule 结束时间：" + System.currentTimeMillis());
            }
        }
    }

    /**
     * Runs on the UI thread before doInBackground. It shows a non-cancelable "unzipping, please
     * wait" dialog when one was built.
     */
    @Override
    protected void onPreExecute() {
        if (loadDialog != null) {
            loadDialog.setTextViewInfo("解压中,请稍后......");
            loadDialog.show();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }

    /**
     * Archives are processed one after another into the same output directory. An exception stops
     * only the current archive, and the loop goes on with the next one. The XML parse runs once,
     * after all archives and only when none failed, on the background thread.
     */
    private long unzip() {
        long extractedSize = 0L;
        Enumeration<ZipEntry> entries;
        ZipFile zip = null;
        // The single zip variable is reused per archive and closed in finally, so each archive is
        // closed before the next is opened.
        for (int i = 0; i < mInput.size(); i++) {
            File mFile = new File(mInput.get(i));
            try {
                zip = new ZipFile(mFile);
                // Sums the declared entry sizes; the total is not used further here.
                getOriginalSize(zip);
                entries = (Enumeration<ZipEntry>) zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    // Directory entries are skipped; their folders are created on demand from the
                    // file entries below.
                    if (entry.isDirectory()) {
                        continue;
                    }
                    File destinationFilePath = new File(mOutput, entry.getName());
                    // Skip entries whose path leads outside the output directory
                    if (!destinationFilePath.getCanonicalPath().startsWith(mOutput.getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    // Nested entries need their folders, e.g. "xml/a.xml" creates out/xml before
                    // the file is opened.
                    if (!destinationFilePath.getParentFile().exists()) {
                        Log.e(TAG, "make="+destinationFilePath.getParentFile().getAbsolutePath());
                        destinationFilePath.getParentFile().mkdirs();
                    }
                    if (destinationFilePath.exists()) {
                        if (mContext != null) {

                        } else {

                        }
                    }
                    // Opening the stream truncates any file already at this path, so an earlier
                    // file of the same name is replaced.
                    ProgressReportingOutputStream outStream = new ProgressReportingOutputStream(destinationFilePath);
                    // copy closes the entry stream and the file stream itself. An IOException
                    // inside copy sets mFailed without throwing, so the loop moves on to the next
                    // entry.
                    extractedSize += copy(zip.getInputStream(entry), outStream);
                    outStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // One failing archive is enough to skip parseXmlFile and all of the success
                // handling in onPostExecute.
                mFailed = true;
            } finally {
                if (zip != null) {
                    try {
                        zip.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        System.out.println("解压完成，开始解析xml");
        if (!mFailed) {
            parseXmlFile();
        }
        // Returns 1 whatever happened; the outcome reaches the UI thread through mFailed instead.
        return 1L;
    }

    /**
     * Adds up the uncompressed sizes of all entries in one archive.
     */
    private long getOriginalSize(ZipFile file) {
        Enumeration<ZipEntry> entries = (Enumeration<ZipEntry>) file.entries();
        long originalSize = 0;
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            // getSize returns -1 when the size is unknown, so such entries add nothing. Example:
            // sizes 100, -1 and 50 give 150.
            if (entry.getSize() >= 0) {
                originalSize += entry.getSize();
            }
        }
        return originalSize;
    }

    /**
     * A FileOutputStream whose write passes every call straight to the parent, so it writes
     * exactly like a plain file stream.
     */
    private final class ProgressReportingOutputStream extends FileOutputStream {
        public ProgressReportingOutputStream(File file) throws FileNotFoundException {
            super(file);
        }

        @Override
        public void write(byte[] buffer, int byteOffset, int byteCount) throws IOException {
            super.write(buffer, byteOffset, byteCount);
        }
    }

    /**
     * Copies in 8192-byte chunks and returns the bytes written. Example: a 20000-byte entry is
     * read as 8192, 8192 and 3616, giving 20000.
     */
    private int copy(InputStream input, OutputStream output) {
        byte[] buffer = new byte[8192];
        BufferedInputStream in = new BufferedInputStream(input, 8192);
        BufferedOutputStream out = new BufferedOutputStream(output, 8192);
        int count = 0, n = 0;
        try {
            // read returns -1 only at end of stream; a short read still writes just its n bytes.
            while ((n = in.read(buffer, 0, 8192)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } catch (IOException e) {
            // On a read or write error it returns the count copied so far and records the failure
            // in mFailed.
            e.printStackTrace();
            mFailed = true;
        } finally {
            // Each stream is closed in its own try block, so a failure closing the output still
            // lets the input close.
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * Runs on the UI thread from onPostExecute. It first refreshes the stored partitionCode from
     * the newly imported data, then shows a one-button success dialog.
     */
    private void showResultDialog() {
        String AREAID = ShareDataUtils.getSharedStringData(mContext, "LINING", "areaID");
        // Users flagged inner with ISINNER "1" always get partition "A1"; others are looked up by
        // their stored areaID.
        if (ShareDataUtils.getSharedStringData(mContext, "LINING", "ISINNER").equals("1")) {
            ShareDataUtils.setSharedStringData(mContext, "LINING", "partitionCode", "A1");
        } else {
            String partitionCode = StorageManager.getInstance(mContext).getCustomerPartitionCode(AREAID);
            // A null or empty lookup keeps whatever partitionCode was stored before.
            if (null != partitionCode && !partitionCode.equals("")) {
                ShareDataUtils.setSharedStringData(mContext, "LINING", "partitionCode", partitionCode);
            }
        }
        msgDialog = new MsgDialog(mContext);
        msgDialog.setTiele("提示");
        msgDialog.setMsg("产品数据更新成功!");
        msgDialog.setOnlyOneBut();
        msgDialog.setButRight("确定");
        // The only button closes the dialog; no other action follows it.
        msgDialog.setButRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (msgDialog != null && msgDialog.isShowing()) {
                    msgDialog.dismiss();
                }
            }
        });
        msgDialog.show();
    }
}
