/*
 * Shows a bottom sheet that lists the categories the caller passes in, along with a package name
 * and a per-category amount. onViewCreated sets up Tools, the RestCall client and the preferences,
 * then fills the list and the labels. setCategoryData attaches a CategoryAdapter whose click
 * callback reads the adapter's list back, rebuilds the list from it and recomputes the total. The
 * caller's data lives only in fields, so the sheet cannot get it back after the system rebuilds
 * it.
 */
package com.caldetec.vendor.newTheme.subscriber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.caldetec.vendor.R
import com.caldetec.vendor.databinding.FragmentCategoryBottomViewBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.subscriber.adapter.CategoryAdapter
import com.caldetec.vendor.responses.UserCategoryResponse
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CategoryBottomViewFragment(
    categoryList: List<UserCategoryResponse.UserCategory>,
    packageName: String,
    amount: String
) :
    BottomSheetDialogFragment() {
    /** The system rebuilds a shown sheet through this constructor; onCreate then closes it. */
    constructor() : this(emptyList(), "", "")

    /**
     * Replaced by the adapter's list on each click, so it holds the latest selection flags.
     */
    var categoryResponse = categoryList
    var packageName: String = packageName
    /**
     * Read on every click as the per-category price, so it must parse as a float or toFloat
     * throws.
     */
    lateinit var amount: String

    init {
        this.amount = amount
    }

    /**
     * The binding exists only once onCreateView has run, and setCategoryData writes into it, so
     * neither may be used before then.
     */
    private lateinit var id: FragmentCategoryBottomViewBinding
    private lateinit var restCall: RestCall
    var tools: Tools? = null


    lateinit var categoryAdapter: CategoryAdapter
    private lateinit var preferenceManager: PreferenceManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet rebuilt after a rotation or a process restart has lost what its caller gave it.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        id = FragmentCategoryBottomViewBinding.inflate(inflater, container, false)
        return id.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tools = Tools(requireContext())


        restCall = RestClient.createService(RestCall::class.java, VariableBag.COMMON_URL_test)
        preferenceManager = PreferenceManager(requireContext())


        setCategoryData(categoryResponse)
        id.imgClose.setOnClickListener {
            dismiss()
        }

        id.tvPackageName.text = packageName
        // Until a category is clicked this shows the single amount, such as "₹ 250", not a total.
        id.tvAmount.text = "₹ $amount"


    }


    /**
     * An empty list sets up nothing and leaves the RecyclerView as it was. Each call makes a new
     * adapter and a new listener over the list it is given.
     */
    fun setCategoryData(categoryData: List<UserCategoryResponse.UserCategory>) {
        var noOfSelected = 0
        if (categoryData.isNotEmpty()) {
            id.rvCategory.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            categoryAdapter = CategoryAdapter(requireContext(), categoryData!!)
            id.rvCategory.adapter = categoryAdapter
            categoryAdapter.setOnAdapterItemsClickListener(object :
                CategoryAdapter.OnAdapterItemClick {
                override fun onClick() {
                    categoryResponse = categoryAdapter.getList()
                    // Rebuilding here installs a new adapter and listener, so the next click is
                    // counted by a new noOfSelected that starts at zero.
                    setCategoryData(categoryResponse!!)

                    for (i in categoryResponse.indices) {
                        if (categoryResponse!![i].selected)
                            noOfSelected += 1
                    }

                    // total price is the per-category amount times the number of selected categories
                    val finAmount = (amount.toFloat() * noOfSelected)
                    id.tvAmount.text = "₹ $finAmount"

                }
            })
        }
    }

    companion object
}
