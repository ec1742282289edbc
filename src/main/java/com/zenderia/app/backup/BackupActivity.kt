/*
 * Saves every Block and HateWordRealm row as JSON into one file in the app's files directory, and
 * reads that file back. Saving overwrites the file. Restoring parses it and merges its rows into
 * the Realm in one transaction. Each step writes its outcome to the status line.
 */
package com.zenderia.app.backup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.internal.onClick
import com.zenderia.app.realm.Block
import com.zenderia.app.realm.HateWordRealm
import com.zenderia.app.util.GalleryApi
import java.io.File

/**
 * Backs the block lists (per gallery and for all) and the hate word lists up into a file of the
 * app, and restores them from it.
 */
class BackupActivity : BaseActivity2() {

    private class Backup(val blocks: List<Block> = emptyList(), val hateWords: List<HateWordRealm> = emptyList())

    private lateinit var status: TextView

    private fun file() = File(filesDir, FILE_NAME)

    private fun backup() {
        // The Realm from BaseActivity2 is open only between onCreate and onDestroy.
        val realm = realm ?: return
        // copyFromRealm gives detached copies that are not tied to the open Realm, and these are
        // what is turned into JSON.
        val backup = Backup(
            realm.copyFromRealm(realm.where(Block::class.java).findAll()),
            realm.copyFromRealm(realm.where(HateWordRealm::class.java).findAll()),
        )
        file().writeText(GalleryApi.toJson(backup))
        status.setText(R.string.backup_done)
    }

    private fun restore() {
        val realm = realm ?: return
        // A missing file gives null, which is shown as "no backup".
        val backup = file().takeIf { it.exists() }?.let { GalleryApi.fromJson(it.readText(), Backup::class.java) }
        if (backup == null) {
            status.setText(R.string.backup_none)
            return
        }
        realm.executeTransaction {
            // insertOrUpdate writes the backed-up rows over the stored ones. Rows that are not in
            // the backup are left as they are.
            it.insertOrUpdate(backup.blocks)
            it.insertOrUpdate(backup.hateWords)
        }
        status.setText(R.string.backup_restored)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_backup)
        status = findViewById(R.id.backup_status)
        findViewById<Button>(R.id.backup_save).onClick { backup() }
        findViewById<Button>(R.id.backup_restore).onClick { restore() }
    }

    companion object {
        private const val FILE_NAME = "settings-backup.json"

        fun start(context: Context) {
            context.startActivity(Intent(context, BackupActivity::class.java))
        }
    }
}
