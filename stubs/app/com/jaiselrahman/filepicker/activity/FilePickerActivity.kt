// Stand-in for com.jaiselrahman:filepicker's FilePickerActivity (no registry here serves that
// library): lists the files under shared storage whose suffix the CONFIGS extra names and returns
// the one tapped as the MEDIA_FILES extra.
package com.jaiselrahman.filepicker.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.jaiselrahman.filepicker.config.Configurations
import com.jaiselrahman.filepicker.model.MediaFile

class FilePickerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configs = intent.getParcelableExtra<Configurations>("CONFIGS")!!
        val files = Environment.getExternalStorageDirectory().walkTopDown()
            .filter { file -> file.isFile && configs.suffixes.any { file.name.endsWith(".$it", ignoreCase = true) } }
            .filter { !configs.skipZeroSizeFiles || it.length() > 0 }
            .sortedBy { it.path }
            .toList()
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, files.map { it.name })
        list.setOnItemClickListener { _, _, position, _ ->
            val result = arrayListOf(MediaFile(Uri.fromFile(files[position])))
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("MEDIA_FILES", result))
            finish()
        }
        setContentView(list)
    }
}
