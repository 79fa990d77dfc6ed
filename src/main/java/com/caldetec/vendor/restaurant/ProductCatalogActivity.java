/*
 * Loads the vendor's restaurant catalog once the screen is created and shows it as a vertical list
 * of categories. The request runs on an IO thread and its result is handled on a new thread. Every
 * view change is then posted back to the UI thread. The response string is decrypted with
 * GzipUtils, parsed with Gson and reshaped so that each category carries only its sub categories
 * that have products. The reshaped category list is handed to
 * RestaurantProductCategoryListAdapter.
 */
package com.caldetec.vendor.restaurant;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.ServiceProviderRestaurantMenuResponse;
import com.caldetec.vendor.utils.BaseActivityClass;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.VariableBag;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ProductCatalogActivity extends BaseActivityClass {

    LinearLayout linLayNoData;
    ImageView imgBack;
    FincasysTextView titleName;
    ProgressBar ps_bar_load;
    RecyclerView recy_comment;
    @Override
    protected int getContentView() {
        return R.layout.activity_product_catlog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be looked up before getApiCallCategory runs, because its callbacks touch
        // ps_bar_load, recy_comment and linLayNoData.
        ps_bar_load = findViewById(R.id.ps_bar_load);
        recy_comment = findViewById(R.id.recy_comment);
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        linLayNoData = findViewById(R.id.linLayNoData);
        titleName.setText("Product Catalog");
        // The layout manager is set before any adapter is attached, so the list can render as soon
        // as the response arrives.
        recy_comment.setLayoutManager(new LinearLayoutManager(this));
        getApiCallCategory();
        imgBack.setOnClickListener(view -> finish());
    }

    /**
     * Fetches the catalog for the registered user and the stored parent service provider id; it
     * has no caching and fires a fresh request on every call.
     */
    public void getApiCallCategory() {

        restCall.getServiceProviderRestaurantCategoriesFast("getRestaurantCatalog", preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, such as a network or server error, hides both the progress
                        // bar and the list and shows the localized no-connection text as a toast.
                        runOnUiThread(() -> {

                            ps_bar_load.setVisibility(View.GONE);
                            recy_comment.setVisibility(View.GONE);
                            Toast.makeText(ProductCatalogActivity.this, ""+preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                        });
                    }

                    @Override
                    public void onNext(String strEncryptedData) {
                        // onNext runs off the main thread, so decryption, parsing and view updates
                        // are all posted together to the UI thread.
                        runOnUiThread(() -> {

                            try {
                                Gson gson = new Gson();
                                String strData = GzipUtils.decrypt(strEncryptedData);
                                ServiceProviderRestaurantMenuResponse response = gson.fromJson(strData, ServiceProviderRestaurantMenuResponse.class);
                                // The list is shown only when the category list is non-empty, the
                                // sub category list is non-null and the product list has at least
                                // one entry; otherwise the no-data layout is shown instead.
                                if(response!=null && response.getRestaurantCategoryList()!=null && response.getRestaurantCategoryList().size()>0 && response.getRestaurantSubCategoryList()!=null && response.getRestaurantProductList()!=null && response.getRestaurantProductList().size()>0) {
                                    ps_bar_load.setVisibility(View.GONE);
                                    recy_comment.setVisibility(View.VISIBLE);
                                    linLayNoData.setVisibility(View.GONE);
                                    // attach to each category only the sub categories that have products
                                    for (ServiceProviderRestaurantMenuResponse.RestaurantCategory category : response.getRestaurantCategoryList()) {
                                        List<ServiceProviderRestaurantMenuResponse.RestaurantSubCategory> newSubCat=new ArrayList<>();
                                        boolean bFound=false;
                                        // Sub categories match a category by product category id,
                                        // ignoring case, so the cost grows with categories times
                                        // sub categories times products.
                                        for (ServiceProviderRestaurantMenuResponse.RestaurantSubCategory subCategory : response.getRestaurantSubCategoryList()) {
                                            if (subCategory.getRestaurantProductCategoryId().equalsIgnoreCase(category.getRestaurantProductCategoryId())) {
                                                List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> newProduct=new ArrayList<>();
                                                if(response.getRestaurantProductList()!=null && response.getRestaurantProductList().size()>0) {
                                                    boolean bFoundProduct=false;
                                                    for (ServiceProviderRestaurantMenuResponse.RestaurantProduct product : response.getRestaurantProductList()) {
                                                        if (subCategory.getRestaurantProductSubCategoryId().equalsIgnoreCase(product.getRestaurantProductSubCategoryId())) {
                                                            newProduct.add(product);
                                                            bFoundProduct=true;
                                                        }
                                                    }
                                                    // A sub category is kept only if at least one
                                                    // product matched it. Example: category A has sub
                                                    // categories S1 with two products and S2 with none,
                                                    // so A ends up with [S1], and S1's product list
                                                    // holds those two products.
                                                    if(bFoundProduct) {
                                                        subCategory.setRestaurantProductList(newProduct);
                                                        newSubCat.add(subCategory);
                                                        bFound =true;
                                                    }
                                                }
                                            }
                                        }
                                        // When no sub category of a category had products, the
                                        // category keeps whatever sub category list came in the
                                        // response; it is not cleared.
                                        if(bFound)
                                            category.setRestaurantSubCategoryList(newSubCat);
                                    }
                                    // category list
                                    RestaurantProductCategoryListAdapter adapter=new RestaurantProductCategoryListAdapter(ProductCatalogActivity.this,response.getRestaurantCategoryList());
                                    recy_comment.setAdapter(adapter);
                                    // Typing in the search field narrows the categories by name.
                                    ((EditText) findViewById(R.id.etSearch)).addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            adapter.search(s, linLayNoData, recy_comment);
                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                        }
                                    });
                                }
                                else
                                {
                                    ps_bar_load.setVisibility(View.GONE);
                                    recy_comment.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                }
                            }
                            catch(Exception e)
                            {
                                // Decryption and parse errors are printed and the no-data layout
                                // is shown in place of the list.
                                e.printStackTrace();
                                ps_bar_load.setVisibility(View.GONE);
                                recy_comment.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
    }
}
