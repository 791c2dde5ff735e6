/*
 * RecyclerView adapter that shows numbered FAQ entries, pairing questions and answers by position
 * from two lists copied at construction. Each row inflates faq_item, and its holder caches the
 * text views once so that binding only sets text.
 */
package cn.com.telnevia.thermbbq.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.telnevia.thermbbq.R

/**
 * Both lists must be non-null, since !! throws otherwise. answerArray must also have at least as
 * many entries as problemArray: the item count comes from problems, while binding reads answers at
 * the same index.
 */
class FaqAdapter(context: Context, problemArray: List<CharSequence>?, answerArray: List<CharSequence>?) : RecyclerView.Adapter<FaqAdapter.ViewHolder?>() {

    private val problems: ArrayList<CharSequence> = ArrayList()
    private val answers : ArrayList<CharSequence> =  ArrayList()

    init {
        problems.addAll(problemArray!!)
        answers.addAll(answerArray!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Numbering is one-based, so position 0 shows "1".
        holder.indexView.text = "" + (position + 1)
        holder.problemView.text = problems[position]
        holder.answerView.text = answers[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.faq_item, parent, false))
    }

    override fun getItemCount(): Int {
        return problems.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val title: TextView
        private val index: TextView
        private val problem: TextView
        private val answer: TextView

        init {
            title = itemView.findViewById(R.id.tv_title)
            index = itemView.findViewById(R.id.tv_faq_index)
            problem = itemView.findViewById(R.id.tv_faq_problem)
            answer = itemView.findViewById(R.id.tv_faq_ans)
        }

        val indexView: TextView
            get() = index
        val problemView: TextView
            get() = problem
        val answerView: TextView
            get() = answer

    }
}
