/*
 * ProductAdapterInterface is a marker type with no members, used as the element type of
 * DrawerActivity.getAdapterList.
 */
package com.syvetor.store.wooroozipak.adapter

interface ProductAdapterInterface
