/*
 * Lists the image files of one folder and opens a preview for the tapped file. newInstance stores
 * name, path and count as arguments. onViewCreated shows "name (count)" as the header, wires the
 * adapter and starts listFiles. listFiles reads the folder on the IO dispatcher and replaces the
 * adapter's items on the main thread.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.belrarix.removebg.R
import com.belrarix.removebg.screens.main.MainActivity
import com.belrarix.removebg.screens.editor.SpacingItemDecoration
import com.belrarix.removebg.screens.preview.PreviewActivity
import kotlinx.android.synthetic.main.fragment_folder.*
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.intentFor

class FolderFragment : BaseFragment() {

    lateinit var adapter: HistoryAdapter
    lateinit var storage: Storage


    companion object {
        fun newInstance(name: String, path: String, count: Int): FolderFragment {
            return FolderFragment().apply {
                arguments = Bundle().apply {
                    putString("name", name)
                    putString("path", path)
                    putInt("count", count)
                }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_folder

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).setTitle(R.string.title_main)

        // Started through the activity with request code 4321, so the result goes to the
        // activity's onActivityResult, not to this fragment's.
        adapter.setOnItemClick { _, item ->
            Logger.log("folder path: ${item.path}")

            activity?.let { activity ->
                activity.startActivityForResult(
                    context?.intentFor(PreviewActivity::class.java)?.apply {
                        putExtra("path", item.path)
                    },
                    4321,
                )
            }
        }

        // Tells the recycler that its own size does not change with adapter contents.
        recycler_view.setHasFixedSize(true)
        recycler_view.addItemDecoration(SpacingItemDecoration(context))
        recycler_view.adapter = adapter
        // For name "Trip" and count 12 this shows "Trip (12)".
        folder_info.text = "${getArgsOrEmpty().getString("name")} (${getArgsOrEmpty().getInt("count")})"

        listFiles()
    }

    private fun listFiles() {
        launch {
            // Files are gathered on IO; the adapter's list is replaced on the main thread just
            // before the notification.
            val files = ArrayList<File>()

            withContext(Dispatchers.IO) {
                // With no "path" argument nothing is listed, and the clear below then empties the
                // adapter.
                getArgsOrEmpty().getString("path")?.let {
                    for (file in storage.listImages(it)) {
                        files.add(file)
                    }
                }
            }
            adapter.items.clear()
            adapter.items.addAll(files)

            // Drops cached item views so that none made for the previous list are reused after the
            // full refresh.
            recycler_view.recycledViewPool.clear()

            adapter.notifyDataSetChanged()
        }
    }
}
