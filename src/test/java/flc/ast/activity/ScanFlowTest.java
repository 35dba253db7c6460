/*
 * Robolectric tests, in native graphics mode so bitmaps hold real pixels, that follow the scan
 * path. FileCameraActivity asks a camera app for a photo. FileScanPreviewActivity pages through,
 * edits, sorts and deletes pages, and FileScanResultActivity edits the page grid and saves a
 * fileScan entry. Pages travel between screens as a string list extra named path. The helpers
 * answer each startActivityForResult by starting the next screen from the captured intent and
 * feeding its result back with receiveResult. Every test begins with an empty store and three
 * fresh 40 by 60 pages.
 */
package flc.ast.activity;

import static flc.ast.Ui.click;
import static flc.ast.Ui.next;
import static flc.ast.Ui.start;
import static flc.ast.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import flc.ast.Ui;
import flc.ast.bean.ScanBean;
import juchen.pptsheji.zhizuo.R;
import scandata.ScanDataManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanFlowTest {

    /**
     * Three separate files of distinct colours, so page order can be checked by path.
     */
    private String p1;
    private String p2;
    private String p3;

    @Before
    public void setUp() {
        ScanDataManager.getInstance().delAll();
        p1 = Ui.page(40, 60, Color.GRAY);
        p2 = Ui.page(40, 60, Color.RED);
        p3 = Ui.page(40, 60, Color.BLUE);
    }

    /**
     * Plays the camera app: writes a page to EXTRA_OUTPUT and answers RESULT_OK.
     */
    static void takePage(Activity camera) throws Exception {
        // The camera screen launched its capture request during setup, and next consumes that
        // intent.
        Intent capture = next(camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a white 40 by 60 PNG to the output Uri the screen chose. The result carries null
        // data, so the screen must read the photo from that Uri.
        try (OutputStream out = camera.getContentResolver().openOutputStream(output)) {
            out.write(FileIOUtils.readFile2BytesByStream(Ui.page(40, 60, Color.WHITE)));
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
    }

    static Intent intent(Class<?> cls, List<String> pages) {
        // Copied into an ArrayList because putStringArrayListExtra takes one.
        return new Intent(RuntimeEnvironment.getApplication(), cls).putStringArrayListExtra("path", new ArrayList<>(pages));
    }

    private FileScanPreviewActivity preview(String... pages) {
        return start(FileScanPreviewActivity.class, intent(FileScanPreviewActivity.class, Arrays.asList(pages)));
    }

    /**
     * The pages that the preview hands on to the result grid.
     */
    private List<String> pagesOf(FileScanPreviewActivity preview) {
        // Also consumes the started intent, so any earlier started intent must be read before this
        // is called.
        click(preview, R.id.tvNext);
        return next(preview).getStringArrayListExtra("path");
    }

    /**
     * Opens the editor of the current page from the preview, sets its controls and applies it.
     */
    private String edit(FileScanPreviewActivity preview, int tool, Consumer<ViewGroup> controls) {
        click(preview, tool);
        Intent request = next(preview);
        FuncActivity func = start(FuncActivity.class, request);
        // Controls are reached by index within llControls. Which child is a button or a bar
        // differs per tool, as the calls below show.
        controls.accept(func.findViewById(R.id.llControls));
        click(func, R.id.tvNext);
        assertTrue(func.isFinishing());
        // Fed back by hand because separately built activities are not linked; idle then runs
        // whatever the preview posted.
        shadowOf(preview).receiveResult(request, shadowOf(func).getResultCode(), shadowOf(func).getResultIntent());
        Ui.idle();
        // The path the editor wrote, which takes the edited page's place in the preview's list.
        return shadowOf(func).getResultIntent().getStringExtra("path");
    }

    @Test
    public void cameraToSavedScan() throws Exception {
        FileCameraActivity camera = Robolectric.buildActivity(FileCameraActivity.class).setup().get();
        takePage(camera);
        FileScanPreviewActivity preview = start(FileScanPreviewActivity.class, next(camera));
        // One captured page gives the counter 1/1: the current page over the total, counting from
        // 1.
        assertEquals("1/1", text(preview, R.id.tvCount));
        click(preview, R.id.tvNext);
        FileScanResultActivity result = start(FileScanResultActivity.class, next(preview));
        click(result, R.id.tvSave);

        List<ScanBean> saved = ScanDataManager.getInstance().getCollectList();
        assertEquals(1, saved.size());
        assertEquals("fileScan", saved.get(0).getType());
        // Saved at the root, parent 0, holding the one photo, whose file must not be empty.
        assertEquals(0, saved.get(0).getParentFolder());
        assertEquals(1, saved.get(0).getPhotoList().size());
        assertTrue(new File(saved.get(0).getPhotoList().get(0)).length() > 0);
        // Save closes the whole chain, the camera screen included, not just the result screen.
        assertTrue(camera.isFinishing() && preview.isFinishing() && result.isFinishing());
    }

    @Test
    public void cancelledCaptureClosesCamera() {
        FileCameraActivity camera = Robolectric.buildActivity(FileCameraActivity.class).setup().get();
        shadowOf(camera).receiveResult(next(camera), Activity.RESULT_CANCELED, null);
        // A cancelled capture leaves nothing to preview, so the camera screen finishes.
        assertTrue(camera.isFinishing());
    }

    @Test
    public void previewPagesThroughAndRenames() {
        FileScanPreviewActivity preview = preview(p1, p2, p3);
        assertEquals("1/3", text(preview, R.id.tvCount));
        // ivNext and ivPre step one page at a time: 2/3 after one step forward, then 1/3 after one
        // step back.
        click(preview, R.id.ivNext);
        assertEquals("2/3", text(preview, R.id.tvCount));
        click(preview, R.id.ivPre);
        assertEquals("1/3", text(preview, R.id.tvCount));

        click(preview, R.id.ivRename);
        Dialog popup = Ui.dialog();
        click(popup, R.id.tvConfirm);
        // Confirming an empty name leaves the popup up and shows the name_empty_tips toast.
        assertTrue(popup.isShowing());
        assertEquals(preview.getString(R.string.name_empty_tips), Ui.toast());
        ((EditText) popup.findViewById(R.id.etName)).setText("合同");
        click(popup, R.id.tvConfirm);
        assertFalse(popup.isShowing());
        assertEquals("合同", text(preview, R.id.tvBack));
    }

    @Test
    public void rotatedPageReplacesIt() {
        FileScanPreviewActivity preview = preview(p1, p2);
        click(preview, R.id.ivNext);
        // On page 2, child 1 of the rotate controls turns the page, and the list becomes p1 plus
        // the new path, replaced in place.
        String rotated = edit(preview, R.id.tvRotate, controls -> click(controls.getChildAt(1)));
        assertEquals(Arrays.asList(p1, rotated), pagesOf(preview));
        Bitmap page = ImageUtils.getBitmap(rotated);
        // 40 by 60 becomes 60 by 40, one quarter turn.
        assertEquals(60, page.getWidth());
        assertEquals(40, page.getHeight());
    }

    @Test
    public void cropKeepsTheFrameAndAdjustChangesColours() {
        FileScanPreviewActivity preview = preview(p1);
        // Both bars at 25 leave three quarters of each side: 40 times 0.75 is 30 wide, and 60
        // times 0.75 is 45 high.
        String cropped = edit(preview, R.id.tvCrop, controls -> {
            ((SeekBar) controls.getChildAt(1)).setProgress(25);
            ((SeekBar) controls.getChildAt(3)).setProgress(25);
        });
        Bitmap page = ImageUtils.getBitmap(cropped);
        assertEquals(30, page.getWidth());
        assertEquals(45, page.getHeight());

        // Each edit starts from the current page, so this one works on the 30 by 45 crop. Bar 1 at
        // 200 must lift red more than 50 above Color.GRAY's 136, to at least 187.
        String brighter = edit(preview, R.id.tvAdjust, controls -> ((SeekBar) controls.getChildAt(1)).setProgress(200));
        assertTrue(Color.red(ImageUtils.getBitmap(brighter).getPixel(5, 5)) > Color.red(Color.GRAY) + 50);
        String grey = edit(preview, R.id.tvAdjust, controls -> ((SeekBar) controls.getChildAt(5)).setProgress(0));
        // Every edit replaced the one page, so only the last result is handed on.
        assertEquals(Arrays.asList(grey), pagesOf(preview));
    }

    @Test
    public void deletingTheLastPageLeavesPreviewAndCamera() {
        // The camera screen is started first, so that deleting the last page can be shown to close
        // it too.
        FileCameraActivity camera = Robolectric.buildActivity(FileCameraActivity.class).setup().get();
        FileScanPreviewActivity preview = preview(p1, p2);
        click(preview, R.id.tvDelete);
        click(Ui.dialog(), R.id.tvConfirm);
        // Deleting removes the page file itself; p2 then becomes page 1 of 1, and the preview
        // stays open.
        assertFalse(new File(p1).exists());
        assertEquals("1/1", text(preview, R.id.tvCount));
        assertFalse(preview.isFinishing());
        click(preview, R.id.tvDelete);
        click(Ui.dialog(), R.id.tvConfirm);
        assertTrue(preview.isFinishing() && camera.isFinishing());
    }

    @Test
    public void sortReturnsTheDraggedOrder() {
        FileScanPreviewActivity preview = preview(p1, p2, p3);
        click(preview, R.id.tvSort);
        Intent request = next(preview);
        FileSortActivity sort = start(FileSortActivity.class, request);
        RecyclerView grid = sort.findViewById(R.id.rvSort);
        // Calls the drag listener directly, moving the holder at 0 onto position 1. Next then
        // returns p2, p1, p3.
        sort.mItemMoveListener.onItemMove(grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(1));
        click(sort, R.id.tvNext);
        shadowOf(preview).receiveResult(request, shadowOf(sort).getResultCode(), shadowOf(sort).getResultIntent());
        Ui.idle();
        assertEquals(Arrays.asList(p2, p1, p3), pagesOf(preview));
    }

    /**
     * hasModify goes in as type and a saved scan's id as pos. The rename test pairs true with the
     * existing id 5.
     */
    private FileScanResultActivity result(boolean hasModify, long id, String... pages) {
        return start(FileScanResultActivity.class, intent(FileScanResultActivity.class, Arrays.asList(pages))
                .putExtra("type", hasModify).putExtra("pos", id).putExtra("content", "扫描"));
    }

    private static void tapItem(Activity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.rvPhoto);
        click(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    private static int count(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rvPhoto)).getAdapter().getItemCount();
    }

    @Test
    public void resultGridAddsAPageByCamera() throws Exception {
        // With CAMERA granted up front, tapping the add cell goes straight to AddCameraActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FileScanResultActivity result = result(false, 0, p1);
        // The grid shows the pages and then one more cell that adds a page, here at position 1.
        tapItem(result, 1);
        Intent request = next(result);
        AddCameraActivity camera = start(AddCameraActivity.class, request);
        takePage(camera);
        assertTrue(camera.isFinishing());
        shadowOf(result).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Two pages plus the add cell make 3 cells, and saving stores the 2 pages.
        assertEquals(3, count(result));
        click(result, R.id.tvSave);
        assertEquals(2, ScanDataManager.getInstance().getCollectList().get(0).getPhotoList().size());
    }

    @Test
    public void resultGridSelectsSharesCopiesAndDeletes() {
        ScanDataManager.getInstance().add(new ScanBean("folder", 7, "合同", null, null, "2026/12/15"));
        FileScanResultActivity result = result(false, 0, p1, p2, p3);
        click(result, R.id.tvEdit);
        assertTrue(result.findViewById(R.id.llEdit).isShown());
        click(result, R.id.tvDelete);
        // Delete with nothing selected refuses with no_delete_tips.
        assertEquals(result.getString(R.string.no_delete_tips), Ui.toast());
        tapItem(result, 0);
        // The select-all label carries the selected count in brackets.
        assertEquals("全选(1)", text(result, R.id.tvSelectAll));
        click(result, R.id.tvCancel);
        assertTrue(result.findViewById(R.id.llNormal).isShown());
        click(result, R.id.tvEdit);
        click(result, R.id.tvSelectAll);
        assertEquals("全选(3)", text(result, R.id.tvSelectAll));

        click(result, R.id.tvShare);
        Intent share = next(result).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Sharing all three sends one ACTION_SEND_MULTIPLE, wrapped in a chooser, with three
        // streams.
        assertEquals(3, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        click(result, R.id.tvCopy);
        click(((ViewGroup) Ui.dialog().findViewById(R.id.llFolder)).getChildAt(0));
        // Index 1 because index 0 is folder 7. The copy is a new entry in that folder holding the
        // same three paths.
        ScanBean copy = ScanDataManager.getInstance().getCollectList().get(1);
        assertEquals(7, copy.getParentFolder());
        assertEquals(Arrays.asList(p1, p2, p3), copy.getPhotoList());

        click(result, R.id.tvSelectAll);
        // The copy's page list is unchanged by further selection on this screen.
        assertEquals(Arrays.asList(p1, p2, p3), copy.getPhotoList());
        // After another select-all tap, tapping cell 1 picks p2 alone. The delete leaves 3 cells,
        // two pages plus the add cell.
        tapItem(result, 1);
        click(result, R.id.tvDelete);
        click(Ui.dialog(), R.id.tvConfirm);
        // The file of p2 stays because the copy in the store still lists it.
        assertTrue(new File(p2).exists());
        assertEquals(3, count(result));
        click(result, R.id.tvSelectAll);
        click(result, R.id.tvDelete);
        click(Ui.dialog(), R.id.tvConfirm);
        // Deleting every page finishes the screen.
        assertTrue(result.isFinishing());
    }

    @Test
    public void resultGridRenamesAndUpdatesTheSavedScan() {
        ScanDataManager.getInstance().add(new ScanBean("fileScan", 5, "扫描", new ArrayList<>(Arrays.asList(p1, p3)), 0, "2026/12/01"));
        // Edits saved scan 5, which lists p1 and p3, with p1, p2 and p3 on screen.
        FileScanResultActivity result = result(true, 5, p1, p2, p3);
        click(result, R.id.tvEdit);
        tapItem(result, 2);
        click(result, R.id.tvDelete);
        click(Ui.dialog(), R.id.tvConfirm);
        // p3 leaves the grid but its file stays, since saved scan 5 still lists it when the delete
        // runs.
        assertTrue(new File(p3).exists());
        click(result, R.id.ivRename);
        ((EditText) Ui.dialog().findViewById(R.id.etName)).setText("发票");
        click(Ui.dialog(), R.id.tvConfirm);
        assertEquals("发票", text(result, R.id.tvBack));
        click(result, R.id.tvSave);
        List<ScanBean> saved = ScanDataManager.getInstance().getCollectList();
        // Saving updates scan 5 in place rather than adding an entry, leaving one entry with pages
        // p1 and p2.
        assertEquals(1, saved.size());
        assertEquals(Arrays.asList(p1, p2), saved.get(0).getPhotoList());
        assertTrue(result.isFinishing());
    }

    @Test
    public void resultGridOpensAPage() {
        FileScanResultActivity result = result(false, 0, p1);
        // A page cell, unlike the add cell, opens the image in another app as image/png.
        tapItem(result, 0);
        Intent view = next(result);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/png", view.getType());
    }
}
