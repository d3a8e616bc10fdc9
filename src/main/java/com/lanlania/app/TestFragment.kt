package com.lanlania.app

import androidx.fragment.app.Fragment

/**
 * The take-out tab's page: an empty placeholder.
 */
class TestFragment : Fragment()
