/*
 * Shows a fixed layout with no logic: onCreateView inflates SimpleBaseBinding without attaching it
 * to the container and returns its root view.
 */
package com.renmetix.androidcore.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.SimpleBaseBinding

class AppDisabledFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SimpleBaseBinding
            .inflate(inflater, container, false)

        return binding.root
    }
}
