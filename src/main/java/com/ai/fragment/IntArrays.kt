package com.ai.fragment

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

// True for a null or empty array (the visible positions a layout manager hands back).
@OptIn(ExperimentalContracts::class)
fun IntArray?.isNullOrEmpty(): Boolean {
    contract { returns(false) implies (this@isNullOrEmpty != null) }
    return this == null || this.isEmpty()
}
