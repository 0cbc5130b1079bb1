/*
 * Lists saved PNG results from the history folder and reopens a chosen one in EditorActivity.
 * onViewCreated wires the click handler and the RecyclerView, then loads files at once if the
 * write-storage permission is held, or asks for it under code 1000 and loads after a grant.
 * loadFiles also makes the history folder the storage's current directory.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrarix.removebg.R
import com.belrarix.removebg.screens.editor.EditorActivity
import com.belrarix.removebg.screens.editor.SpacingItemDecoration
import com.belrarix.removebg.screens.main.MainActivity

class HistoryFragment : BaseFragment() {
    override fun getLayoutRes() = R.layout.fragment_history

    /**
     * Both must be assigned before onViewCreated, which uses them right away.
     */
    lateinit var storage: Storage
    lateinit var adapter: HistoryAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setTitle(R.string.title_history)

        // Launched through the host activity, so result 4321 is delivered to the activity rather
        // than this fragment.
        adapter.onItemClick = { _, item ->
            Logger.log("history path: ${item.path}")
            activity?.startActivityForResult(context?.let { context ->
                Intent(context, EditorActivity::class.java).apply {
                    putExtra("path", item.path)
                }
            }, 4321)
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).run {
            setHasFixedSize(true)
            addItemDecoration(SpacingItemDecoration(context))
            adapter = this@HistoryFragment.adapter
        }
        if (context?.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == true) {
            loadFiles()
        } else {
            requestPermission(this, 1000, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun loadFiles() {
        context?.let { context ->
            val historyPath = storage.getHistoryPath(context)
            storage.setCurrentDir(historyPath)
            adapter.items.clear()
            // The pattern selects file names ending in png; other files in the folder are not
            // listed.
            val files = storage.getFiles(historyPath, ".*.png\$")

            files.forEach {
                adapter.items.add(it)
            }
            // show() and the refresh run only when at least one file was found.
            if (adapter.items.isNotEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.recycler_view).run {
                    show()
                    recycledViewPool.clear()
                    this@HistoryFragment.adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1000 -> {
                // Only the first result matters; an empty array from a cancelled prompt gives null
                // and skips loading.
                if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                    loadFiles()
                }
            }
        }
    }
}
