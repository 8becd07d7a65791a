/*
 * Supplies six fixed font-scale rows to a RecyclerView, ordered from multiplier 2.2 down to 1.0.
 * Each bind shows the row's label, draws the sample text at 16dp times the multiplier, and sets
 * the sample's top margin from a dimension resource. Tapping the setting view passes that row's
 * bean to onItemClickListener, so the listener should be set before rows are bound.
 */
package com.lorvaria.base.utils.magnify.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.base.R

/**
 * 字体缩放设置适配器，负责 RecyclerView 的数据和点击事件
 */
class FontScaleAdapter : RecyclerView.Adapter<FontScaleAdapter.ViewHolder>() {

    /**
     * When desc is not given, it is built from the multiplier, so 1.5f gives "1.5倍" and 1.0f gives
     * "1.0倍".
     */
    data class FontScaleBean(
        val multiple: Float,
        val exampleTopMarginId: Int,
        val fontScale: Float,
        val desc: String = "${multiple}倍",
    )

    /**
     * This value is captured per row at bind time. Rows bound before it is set keep a null
     * listener until they are bound again.
     */
    var onItemClickListener: ((FontScaleBean) -> Unit)? = null

    /**
     * These values are only carried in each bean. Multipliers 2.2 to 1.7 map to 1.3, multiplier
     * 1.5 maps to 1.2, and 1.3 and 1.0 map to 1.0.
     */
    val defaultFontScale = 1.0f
    val mediumFontScale = 1.2f
    val largeFontScale = 1.3f

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val defaultType = 0

            @JvmStatic
            fun create(parent: ViewGroup): ViewHolder {
                return ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.recycle_item_system_font_scale_setting, parent, false)
                )
            }
        }

        /**
         * The !! makes holder creation fail with a NullPointerException if the item layout lacks
         * any of these ids.
         */
        val tvMultiple: TextView = itemView.findViewById(R.id.tv_multiple)!!
        val tvExample: TextView = itemView.findViewById(R.id.tv_example)!!
        val tvSetting: TextView = itemView.findViewById(R.id.tv_setting)!!

        fun bind(item: FontScaleBean, listener: ((FontScaleBean) -> Unit)?) {
            tvMultiple.text = item.desc
            // For example, multiplier 2.2 gives 35.2dp, while multiplier 1.0 keeps the base 16dp.
            tvExample.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f * item.multiple)
            // 示例文字的上边距随倍率调整
            if(tvExample.layoutParams is ConstraintLayout.LayoutParams) {
                val lp = tvExample.layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin = itemView.context.resources.getDimensionPixelSize(item.exampleTopMarginId)
            }
            // The click handler is replaced on every bind, so a recycled holder reports the bean
            // it currently shows.
            tvSetting.setOnClickListener {
                listener?.invoke(item)
            }
        }
    }

    // 适配器定义的数据列表
    val items = listOf(
        FontScaleBean(multiple = 2.2f, exampleTopMarginId = R.dimen.base_dp_1, fontScale = largeFontScale),
        FontScaleBean(multiple = 2.0f, exampleTopMarginId = R.dimen.base_dp_1, fontScale = largeFontScale),
        FontScaleBean(multiple = 1.7f, exampleTopMarginId = R.dimen.base_dp_1, fontScale = largeFontScale),
        FontScaleBean(multiple = 1.5f, exampleTopMarginId = R.dimen.base_dp_3, fontScale = mediumFontScale),
        FontScaleBean(multiple = 1.3f, exampleTopMarginId = R.dimen.base_dp_5, fontScale = defaultFontScale),
        FontScaleBean(multiple = 1.0f, exampleTopMarginId = R.dimen.base_dp_8, fontScale = defaultFontScale)
    )

    /**
     * The count is always six, because the list is fixed at construction.
     */
    override fun getItemCount(): Int = items.size

    /**
     * viewType is ignored, because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent) //使用工厂方法创建
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemClickListener)
    }
}
