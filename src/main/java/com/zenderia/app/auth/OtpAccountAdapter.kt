/*
 * Lists the OTP accounts stored in OtpAccountDb, each with its code and the seconds left at the
 * moment of binding. A main-thread Handler runs tick every second, and tick rebinds every row so
 * the codes and countdowns move on. refresh reloads the accounts after the database has changed.
 * release must be called when the list goes away, to stop the ticks and close the database. The
 * delete button only hands a position to onDelete.
 */
package com.zenderia.app.auth

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.util.otp.OtpAccountDb

/**
 * The OTP accounts with their current codes and the seconds left on them, shown anew every second
 * until [release]. [onDelete] gets the position of the account to delete; [onOpenPage] is for
 * links, which these rows don't show.
 */
class OtpAccountAdapter(
    context: Context,
    private val onDelete: (Int) -> Unit,
    private val onOpenPage: (String) -> Unit,
) : RecyclerView.Adapter<OtpAccountAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.otp_account_name)
        val codeView: TextView = view.findViewById(R.id.otp_account_code)
        val remainingView: TextView = view.findViewById(R.id.otp_account_remaining)
        val deleteView: View = view.findViewById(R.id.otp_account_delete)
    }

    private val accountDb = OtpAccountDb(context)
    private var accounts = accountDb.loadAccounts()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself after each run, so once started it keeps going until release removes it.
     */
    private val tick = object : Runnable {
        override fun run() {
            // A range change keeps the rows in place and only rebinds them, unlike a full reset.
            notifyItemRangeChanged(0, accounts.size)
            handler.postDelayed(this, 1000)
        }
    }

    init {
        handler.postDelayed(tick, 1000)
    }

    fun refresh() {
        accounts = accountDb.loadAccounts()
        notifyDataSetChanged()
    }

    fun release() {
        handler.removeCallbacks(tick)
        accountDb.close()
    }

    override fun getItemCount(): Int = accounts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_otp_account, parent, false)).apply {
            // A tap on a row without an adapter position (-1, for example while it is being
            // removed) is ignored.
            deleteView.setOnClickListener { bindingAdapterPosition.takeIf { it >= 0 }?.let(onDelete) }
        }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val account = accounts[position]
        // One timestamp is used for both the code and the countdown, so the two agree.
        val now = System.currentTimeMillis()
        holder.nameView.text = account.name
        // Splits the code into groups of three: 123456 shows as "123 456".
        holder.codeView.text = account.code(now).chunked(3).joinToString(" ")
        holder.remainingView.text = holder.itemView.context.getString(R.string.otp_remaining_seconds, account.remainingSeconds(now))
    }
}
