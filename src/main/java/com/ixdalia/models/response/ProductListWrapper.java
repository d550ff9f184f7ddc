/*
 * Wraps a ProductModel list in one object.
 */
package com.ixdalia.models.response;

import com.ixdalia.models.ProductModel;

import java.util.ArrayList;
import java.util.List;

public class ProductListWrapper {

    private List<ProductModel> mProductList = new ArrayList<>();

    /**
     * Stores the given reference as is, replacing the empty default list; passing null leaves the
     * field null.
     */
    public ProductListWrapper(List<ProductModel> mProductList) {
        this.mProductList = mProductList;
    }

    public List<ProductModel> getmProductList() {
        return mProductList;
    }

    public void setmProductList(List<ProductModel> mProductList) {
        this.mProductList = mProductList;
    }
}
