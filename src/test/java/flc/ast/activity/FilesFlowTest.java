/*
 * Robolectric tests of the saved-files screens over a store of five entries. Folder 1, a file
 * scan, a text scan and another file sit at the root, and a second file scan sits inside folder 1.
 * FolderDetailActivity is started with a display name under content and a folder id under data.
 * The tests tap rows and edit buttons, then read the store through ids, which lists the ids under
 * one parent in store order.
 */
package flc.ast.activity;

import static flc.ast.Ui.click;
import static flc.ast.Ui.next;
import static flc.ast.Ui.start;
import static flc.ast.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.Ui;
import flc.ast.bean.ScanBean;
import juchen.pptsheji.zhizuo.R;
import scandata.ScanDataManager;

@RunWith(RobolectricTestRunner.class)
public class FilesFlowTest {

    /**
     * Ids 1 to 4 sit at the root (parent 0, as ids(0) shows), and id 5 sits inside folder 1.
     */
    private final ScanBean folder = new ScanBean("folder", 1, "合同", null, null, "2026/12/01");
    private final ScanBean scan = new ScanBean("fileScan", 2, "扫描", Arrays.asList("/a.jpg"), 0, "2026/12/02");
    private final ScanBean text = new ScanBean("fontScan", 3, "文字", "/b.jpg", "识别的文字", "2026/12/03");
    private final ScanBean other = new ScanBean("otherFile", 4, "报告", "/c.pdf", null, "2026/12/04");
    private final ScanBean inFolder = new ScanBean("fileScan", 5, "发票", Arrays.asList("/d.jpg"), 1, "2026/12/05");

    @Before
    public void setUp() {
        // Calls delAll first, so the store holds exactly these five entries in this order,
        // whatever an earlier test left behind.
        ScanDataManager.getInstance().delAll();
        for (ScanBean bean : Arrays.asList(folder, scan, text, other, inFolder)) {
            ScanDataManager.getInstance().add(bean);
        }
    }

    private static FolderDetailActivity open(String name, long id) {
        return start(FolderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), FolderDetailActivity.class)
                .putExtra("content", name).putExtra("data", id));
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rvFile);
    }

    private static void tap(Activity activity, int position) {
        click(list(activity).findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Keeps store order, so the assertions also show where a copied or moved entry was placed.
     */
    private static List<Long> ids(long folderId) {
        List<Long> ids = new ArrayList<>();
        for (ScanBean bean : ScanDataManager.getInstance().getCollectList()) {
            if (bean.getParentFolder() == folderId) {
                ids.add(bean.getId());
            }
        }
        return ids;
    }

    @Test
    public void folderListsItsOwnEntriesAndOpensThem() {
        FolderDetailActivity root = open("我的文件", 0);
        // Folder 0 shows four rows, ids 1 to 4 in store order; id 5 belongs to folder 1 and is not
        // listed.
        assertEquals(4, list(root).getAdapter().getItemCount());
        tap(root, 0);
        // Tapping the folder row starts another FolderDetailActivity with that folder's name and
        // id, and it lists only id 5.
        FolderDetailActivity sub = start(FolderDetailActivity.class, next(root));
        assertEquals("合同", text(sub, R.id.tvBack));
        assertEquals(1, list(sub).getAdapter().getItemCount());

        // The file scan row opens the page preview with type true and with pos holding the bean
        // id, 2.
        tap(root, 1);
        Intent preview = next(root);
        assertEquals(FileScanPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getBooleanExtra("type", false));
        assertEquals(2, preview.getLongExtra("pos", 0));

        tap(root, 2);
        FontScanPreviewActivity font = start(FontScanPreviewActivity.class, next(root));
        assertEquals("识别的文字", text(font, R.id.tvContent));
        // Opening a saved text scan adds nothing, leaving five entries; the last test shows that a
        // start with type false adds one.
        assertEquals(5, ScanDataManager.getInstance().getCollectList().size());

        tap(root, 3);
        assertEquals(Intent.ACTION_VIEW, next(root).getAction());
        click(root, R.id.tvBack);
        assertTrue(root.isFinishing());
    }

    @Test
    public void emptyFolderSaysSo() {
        // No entry has parent 9, so the empty view shows and edit is refused with a toast.
        FolderDetailActivity empty = open("空", 9);
        assertTrue(empty.findViewById(R.id.tvEmpty).isShown());
        click(empty, R.id.tvEdit);
        assertEquals(empty.getString(R.string.no_data_modify_tips), Ui.toast());
    }

    @Test
    public void editCopiesMovesAndDeletesTheSelection() {
        FolderDetailActivity root = open("我的文件", 0);
        click(root, R.id.tvEdit);
        // With nothing selected, copy, move and delete each refuse with the same qxxzo_tips toast.
        for (int id : new int[]{R.id.tvCopy, R.id.tvMove, R.id.tvDelete}) {
            click(root, id);
            assertEquals(root.getString(R.string.qxxzo_tips), Ui.toast());
        }
        tap(root, 1);
        click(root, R.id.tvCopy);
        // Child 0 of llFolder is the first folder in the store, id 1, the only folder so far.
        click(((ViewGroup) Ui.dialog().findViewById(R.id.llFolder)).getChildAt(0));
        // The copy keeps id 2 and is appended with parent 1, so ids(1) reads 5 then 2, while the
        // original stays at the root.
        assertEquals(Arrays.asList(5L, 2L), ids(1));
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L), ids(0));
        // The edit bar closes after each action, so edit is tapped again before every new
        // selection.
        assertFalse(root.findViewById(R.id.llEdit).isShown());

        click(root, R.id.tvEdit);
        tap(root, 3);
        click(root, R.id.tvMove);
        click(((ViewGroup) Ui.dialog().findViewById(R.id.llFolder)).getChildAt(0));
        // Entry 4 now comes after the copy, which shows the move placed it at the end of the store
        // rather than at its old place.
        assertEquals(Arrays.asList(5L, 2L, 4L), ids(1));
        assertEquals(Arrays.asList(1L, 2L, 3L), ids(0));

        click(root, R.id.tvEdit);
        tap(root, 2);
        click(root, R.id.tvDelete);
        click(Ui.dialog(), R.id.tvConfirm);
        // Confirming removes id 3 from the store, and the root list refreshes to the two rows
        // left.
        assertEquals(Arrays.asList(1L, 2L), ids(0));
        assertEquals(2, list(root).getAdapter().getItemCount());

        ScanDataManager.getInstance().add(new ScanBean("folder", 6, "收据", null, null, "2026/12/15"));
        FolderDetailActivity sub = open("合同", 1);
        click(sub, R.id.tvEdit);
        tap(sub, 0);
        click(sub, R.id.tvMove);
        // Folders list in store order, 1 then 6, so child 1 is folder 6. Row 0 of folder 1 is id
        // 5, which leaves 2 and 4 behind.
        click(((ViewGroup) Ui.dialog().findViewById(R.id.llFolder)).getChildAt(1));
        assertEquals(Arrays.asList(2L, 4L), ids(1));
        assertEquals(Arrays.asList(5L), ids(6));
    }

    @Test
    public void textScreenStoresCopiesSharesAndTransfers() {
        ScanDataManager.getInstance().delAll();
        // Opening with type false on an empty store saves a fontScan entry holding the text before
        // any button is tapped.
        FontScanPreviewActivity font = start(FontScanPreviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), FontScanPreviewActivity.class)
                .putExtra("path", "/b.jpg").putExtra("content", "识别的文字").putExtra("type", false));
        assertEquals("fontScan", ScanDataManager.getInstance().getCollectList().get(0).getType());
        assertEquals("识别的文字", ScanDataManager.getInstance().getCollectList().get(0).getContent());

        click(font, R.id.llCopy);
        ClipboardManager clipboard = (ClipboardManager) font.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("识别的文字", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(font, R.id.llShare);
        // Share starts a chooser, and the text travels on the inner intent under EXTRA_INTENT.
        assertEquals("识别的文字", next(font).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        click(font, R.id.llTransfer);
        TransferActivity transfer = start(TransferActivity.class, next(font));
        assertEquals("识别的文字", text(transfer, R.id.tvContent));
    }
}
