/*
 * Shows an empty layout while marking the hosting MainActivity as being on its main screen.
 * onViewCreated sets onMainActivity to true and calls changeTitleColorToRedWithNight, and
 * onDestroyView clears the flag before releasing the binding. As a result, the flag follows the
 * lifetime of this view.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.databinding.FragmentNullBinding

class DevicesFragment : Fragment() {

    private var _binding: FragmentNullBinding? = null

    private lateinit var main: MainActivity
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNullBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        main.onMainActivity = false
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        main = activity as MainActivity
        main.onMainActivity = true
        main.changeTitleColorToRedWithNight()
    }
}
