/*
 * Shows a contact screen whose rows open outside apps. The phone rows open the dialer with a fixed
 * number, the email row opens a mail composer to a fixed address, and the social rows open links
 * read from string resources. initViews wires every row after the view is inflated. The back
 * button navigates to the menu.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.databinding.FragmentContactsUsNewBinding

class ContactsUsFragment : Fragment() {
    private var _binding: FragmentContactsUsNewBinding? = null

    private fun callPhone(number: String) {
        // ACTION_DIAL only fills in the number; the user still places the call, so no call
        // permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$number")
        intent.data = data
        // A device with no dialer, such as a tablet, has no app for the intent: nothing opens.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Whichever installed app handles the URI opens it, which may be a browser or the service's
     * own app.
     */
    private fun gotoLink(link: String) {
        val uri = Uri.parse(link)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private val binding get() = _binding!!

    private fun sendEmail() {
        // ACTION_SENDTO with a mailto: URI offers only email apps; the subject and body start as a
        // single space each.
        val intent = Intent(Intent.ACTION_SENDTO)
        val uri = Uri.parse("mailto:support@vendor.example")
        intent.data = uri
        intent.putExtra(Intent.EXTRA_SUBJECT, " ")
        intent.putExtra(Intent.EXTRA_TEXT, " ")
        startActivity(intent)
    }

    fun initViews() {
        binding.ibtBack.setOnClickListener {
            // Goes to the menu through the go_menu navigation action rather than popping the back
            // stack.
            findNavController().navigate(R.id.go_menu)
        }
        binding.root.setOnClickListener {  }
        binding.clEmail.setOnClickListener {
            sendEmail()
        }
        binding.clTelUs.setOnClickListener {
            // The US and Canada rows dial the same number.
            callPhone("+1 555 010 0199")
        }
        binding.clTelCa.setOnClickListener {
            callPhone("+1 555 010 0199")
        }
        binding.clTelUk.setOnClickListener {
            callPhone("+44 20 7946 0000")
        }
        binding.clTelGerman.setOnClickListener {
            callPhone("+49 301234567")
        }
        binding.clTelFrance.setOnClickListener {
            callPhone("+33 999000111")
        }
        binding.clTelItaly.setOnClickListener {
            callPhone("+39 0200000000")
        }
        binding.clTelSpain.setOnClickListener {
            callPhone("+34 900000000")
        }
        binding.clFacebook.setOnClickListener {
            // The social links come from string resources, so they can change per locale without
            // code changes.
            val link = this.getString(R.string.facebook_link)
            gotoLink(link)
        }
        binding.clTwitter.setOnClickListener {
            val link = this.getString(R.string.twitter_link)
            gotoLink(link)
        }
        binding.clInstagram.setOnClickListener {
            val link = this.getString(R.string.instagram_link)
            gotoLink(link)
        }
        binding.clTiktok.setOnClickListener {
            val link = this.getString(R.string.tiktok_link)
            gotoLink(link)
        }
        binding.clYoutube.setOnClickListener {
            val link = getString(R.string.youtube_link)
            gotoLink(link)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here; the fragment manager adds the returned root to the container.
        _binding = FragmentContactsUsNewBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set only after inflation, because the binding getter throws before that.
        initViews()
    }
}
