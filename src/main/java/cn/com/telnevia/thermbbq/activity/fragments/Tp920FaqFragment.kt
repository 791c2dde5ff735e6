/*
 * Shows a list of frequently asked questions, each with its answer. onCreateView inflates the
 * layout into mBinding, and onViewCreated then calls viewInit. viewInit fills two parallel lists
 * of localized strings through initList and hands both lists to FaqAdapter on the recycler view.
 * Which entries appear depends on the currently bound device: device type 7 or 8 adds one entry,
 * any other type adds a different one, and no bound device adds neither. The back button navigates
 * to the menu.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.adapter.FaqAdapter
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.databinding.FragmentTp920FaqBinding

class Tp920FaqFragment : Fragment() {
    /**
     * Stays null until onCreateView runs, and every read goes through the binding getter.
     */
    var mBinding : FragmentTp920FaqBinding? = null
    /**
     * The adapter is given these same list objects, so their contents must be complete before
     * viewInit builds the adapter.
     */
    var problemList = ArrayList<String>()
    var ansList = ArrayList<String>()
    /**
     * Empties both lists, as a recreated view fills them again, then appends. Entry i of
     * problemList is answered by entry i of ansList, so every question must be added together
     * with its answer, in the same order.
     */
    private fun initList(){
        problemList.clear()
        ansList.clear()
        problemList.add(getString(R.string.faqs_problem1))
        ansList.add(getString(R.string.faqs_answen1))
        problemList.add(getString(R.string.faqs_problem2))
        ansList.add(getString(R.string.faqs_answen2))
        problemList.add(getString(R.string.faqs_problem3))
        ansList.add(getString(R.string.faqs_answen3))
        problemList.add(getString(R.string.faqs_problem5))
        ansList.add(getString(R.string.faqs_answen5))
        problemList.add(getString(R.string.faqs_problem6))
        ansList.add(getString(R.string.faqs_answen6))
        problemList.add(getString(R.string.faqs_problem7))
        ansList.add(getString(R.string.faqs_answen7))
        problemList.add(getString(R.string.faqs_problem8_2))
        ansList.add(getString(R.string.faqs_answen8_2))
        problemList.add(getString(R.string.faqs_problem9))
        ansList.add(getString(R.string.faqs_answen9))
        problemList.add(getString(R.string.faqs_problem10))
        ansList.add(getString(R.string.faqs_answen10))
        problemList.add(getString(R.string.faqs_problem11))
        ansList.add(getString(R.string.faqs_answen11))

        // The fourteen fixed entries above fill indices 0 to 13, so the device-specific entry,
        // when present, lands at index 14.
        problemList.add(getString(R.string.faqs_problem12))
        ansList.add(getString(R.string.faqs_answen12))
        problemList.add(getString(R.string.faqs_problem13))
        ansList.add(getString(R.string.faqs_answen13))
        problemList.add(getString(R.string.faqs_problem14))
        ansList.add(getString(R.string.faqs_answen14))
        problemList.add(getString(R.string.faqs_problem16))
        ansList.add(getString(R.string.faqs_answen16))

        // Device-type specific entry
        DeviceBounded.getBoundDevice()?.let {
            // The local function is declared and then called exactly once. For example, deviceType
            // 8 adds problem19 and answer19, while deviceType 3 adds problem20 and answer20. When
            // getBoundDevice returns null, the whole block is skipped.
            fun checkDeviceType() = if (it.deviceType == 7 || it.deviceType == 8) {
                problemList.add(getString(R.string.faqs_problem19))
                ansList.add(getString(R.string.faqs_answen19))
            } else {
                problemList.add(getString(R.string.faqs_problem20))
                ansList.add(getString(R.string.faqs_answen20))
            }
            checkDeviceType()
        }


        // Every entry from here on shifts by one position depending on the device. problem21 sits
        // at index 15 when a device is bound and at index 14 when none is, giving 32 or 31 entries
        // in total.
        problemList.add(getString(R.string.faqs_problem21))
        ansList.add(getString(R.string.faqs_answen21))

        problemList.add(getString(R.string.faqs_problem22))
        ansList.add(getString(R.string.faqs_answen22))
        problemList.add(getString(R.string.faqs_problem23))
        ansList.add(getString(R.string.faqs_answen23))
        problemList.add(getString(R.string.faqs_problem24))
        ansList.add(getString(R.string.faqs_answen24))
        problemList.add(getString(R.string.faqs_problem25))
        ansList.add(getString(R.string.faqs_answen25))
        problemList.add(getString(R.string.faqs_problem26))
        ansList.add(getString(R.string.faqs_answen26))
        problemList.add(getString(R.string.faqs_problem27))
        ansList.add(getString(R.string.faqs_answen27))
        problemList.add(getString(R.string.faqs_problem28))
        ansList.add(getString(R.string.faqs_answen28))
        problemList.add(getString(R.string.faqs_problem29))
        ansList.add(getString(R.string.faqs_answen29))
        problemList.add(getString(R.string.faqs_problem30))
        ansList.add(getString(R.string.faqs_answen30))
        problemList.add(getString(R.string.faqs_problem31))
        ansList.add(getString(R.string.faqs_answen31))
        problemList.add(getString(R.string.faqs_problem32))
        ansList.add(getString(R.string.faqs_answen32))
        problemList.add(getString(R.string.faqs_problem33))
        ansList.add(getString(R.string.faqs_answen33))
        problemList.add(getString(R.string.faqs_problem34))
        ansList.add(getString(R.string.faqs_answen34))
        problemList.add(getString(R.string.faqs_problem35))
        ansList.add(getString(R.string.faqs_answen35))
        problemList.add(getString(R.string.faqs_problem36))
        ansList.add(getString(R.string.faqs_answen36))
        problemList.add(getString(R.string.faqs_problem37))
        ansList.add(getString(R.string.faqs_answen37))





    }
    private fun viewInit(){
        // Must run before the adapter is created, because the adapter receives the filled lists.
        initList()
        val adapter = FaqAdapter(binding.root.context,problemList,ansList)
        binding.rvFaqs.adapter = adapter
        binding.ibtBack.setOnClickListener{
            findNavController().navigate(R.id.go_menu)
        }

    }
    /**
     * Throws a NullPointerException if read before onCreateView has set mBinding.
     */
    val binding: FragmentTp920FaqBinding
        get() = mBinding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = FragmentTp920FaqBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs again each time the view is recreated, and initList's clearing keeps entries from
        // piling up.
        viewInit()
    }
}
