package com.ai.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ai.result.TopicViewModel
import app.model.TemplateGroup
import com.ai.R

/** The wallpaper topic list: each row shows a topic's title and its subscribe button. */
class WallpaperSubjectAdapter(
    private val viewModel: TopicViewModel,
    private val onItemClick: (TemplateGroup?) -> Unit,
    private val onSubscribeClick: (Int, TemplateGroup) -> Unit
) : RecyclerView.Adapter<WallpaperSubjectAdapter.Holder>() {
    private val data = mutableListOf<TemplateGroup>()

    fun setData(groups: List<TemplateGroup>) {
        data.clear()
        data.addAll(groups)
        notifyDataSetChanged()
    }

    fun getData(position: Int): TemplateGroup? = data.getOrNull(position)

    override fun getItemCount() = data.size

    override fun getItemId(position: Int) = data[position].subjectId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper_subject, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = data[position]
        holder.title.text = group.title
        holder.subscribe.setText(
            if (viewModel.isSubscribed(group.subjectId)) R.string.topic_subscribed_text else R.string.topic_subscribe_text
        )
        holder.itemView.setOnClickListener { onItemClick(group) }
        holder.subscribe.setOnClickListener { onSubscribeClick(holder.bindingAdapterPosition, group) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.subject_title)
        val subscribe: TextView = view.findViewById(R.id.subject_subscribe)
    }
}
