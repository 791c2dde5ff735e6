/*
 * Inflates the trend layout and returns its root, while onViewCreated only calls the superclass.
 * The binding is held in _binding and read through binding, which throws if accessed before
 * onCreateView.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.com.telnevia.thermbbq.databinding.FragmentTrendBinding
import chart.LineChartHelper

class TrendFragment : Fragment() {
    private var _binding: FragmentTrendBinding? = null
    private val binding : FragmentTrendBinding
        get() = _binding!!
    private var deviceCount:Int = 1
    private var isHistory: Boolean = false
    private var proSelect: Int = 0
    /**
     * Starts as an empty array, and the chart helper starts as null, until something assigns them.
     */
    private var allProTempData: Array<ArrayList<Double>> = arrayOf()
    private var chartHelper: LineChartHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTrendBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
