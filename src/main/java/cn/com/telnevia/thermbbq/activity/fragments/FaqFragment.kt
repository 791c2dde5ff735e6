/*
 * Shows a list of frequently asked questions with their answers, taken from string resources, plus
 * a back button that returns to the menu. onViewCreated fills problemList and ansList before
 * initViews hands both to FaqAdapter, so the adapter is built from filled lists. The two lists are
 * matched by position, and every entry is added in initList.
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
import cn.com.telnevia.thermbbq.databinding.FragmentFaqBinding

class FaqFragment : Fragment() {

    /**
     * binding asserts non-null, so it may only be read after onCreateView has set it.
     */
    private var _binding: FragmentFaqBinding? = null
    private val binding get() = _binding!!
    /**
     * Parallel lists: ansList at index i holds the answer to problemList at index i.
     */
    var problemList = arrayListOf<String>()
    var ansList = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentFaqBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: if initViews ran first, the adapter would be created while both lists
        // were still empty.
        initList()
        initViews()
    }

    private fun initList() {
        // Adds 26 pairs in resource order, to lists emptied first as a recreated view fills them
        // again. A new entry needs both a problem and an answer string at the same position.
        problemList.clear()
        ansList.clear()
        // getString resolves each id against the current configuration, so the texts follow the
        // device language whenever the view is created.
        problemList.add(getString(R.string.faqs_problem1))
        ansList.add(getString(R.string.faqs_answen1))

        problemList.add(getString(R.string.faqs_problem2))
        ansList.add(getString(R.string.faqs_answen2))

        problemList.add(getString(R.string.faqs_problem3))
        ansList.add(getString(R.string.faqs_answen3))

        problemList.add(getString(R.string.faqs_problem4))
        ansList.add(getString(R.string.faqs_answen4))

        problemList.add(getString(R.string.faqs_problem5))
        ansList.add(getString(R.string.faqs_answen5))

        problemList.add(getString(R.string.faqs_problem6))
        ansList.add(getString(R.string.faqs_answen6))

        problemList.add(getString(R.string.faqs_problem7))
        ansList.add(getString(R.string.faqs_answen7))

        problemList.add(getString(R.string.faqs_problem8))
        ansList.add(getString(R.string.faqs_answen8))

        problemList.add(getString(R.string.faqs_problem9))
        ansList.add(getString(R.string.faqs_answen9))

        problemList.add(getString(R.string.faqs_problem10))
        ansList.add(getString(R.string.faqs_answen10))

        problemList.add(getString(R.string.faqs_problem11))
        ansList.add(getString(R.string.faqs_answen11))

        problemList.add(getString(R.string.faqs_problem12))
        ansList.add(getString(R.string.faqs_answen12))

        problemList.add(getString(R.string.faqs_problem13))
        ansList.add(getString(R.string.faqs_answen13))

        problemList.add(getString(R.string.faqs_problem14))
        ansList.add(getString(R.string.faqs_answen14))

        problemList.add(getString(R.string.faqs_problem15))
        ansList.add(getString(R.string.faqs_answen15))

        problemList.add(getString(R.string.faqs_problem16))
        ansList.add(getString(R.string.faqs_answen16))

        problemList.add(getString(R.string.faqs_problem17))
        ansList.add(getString(R.string.faqs_answen17))

        problemList.add(getString(R.string.faqs_problem18))
        ansList.add(getString(R.string.faqs_answen18))

        problemList.add(getString(R.string.faqs_problem19))
        ansList.add(getString(R.string.faqs_answen19))

        problemList.add(getString(R.string.faqs_problem20))
        ansList.add(getString(R.string.faqs_answen20))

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
    }

    private fun initViews() {
        // An empty listener makes the root clickable, so taps on blank space stop here instead of
        // reaching views underneath.
        binding.root.setOnClickListener { }

        binding.ibtBack.setOnClickListener {
            // Back always leaves through the go_menu action and passes no arguments.
            findNavController().navigate(R.id.go_menu)
        }


        // The lists are passed in question then answer order. initList builds them with equal
        // sizes, and any new entry must keep them that way.
        val adapter = FaqAdapter(requireContext(), problemList, ansList)

        binding.rvFaqs.adapter = adapter

    }
}
