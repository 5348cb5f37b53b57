/*
 * Shows a QR code bitmap supplied by the view model. initData colours the status bar, hides
 * rlRoot, starts viewModel.getSupplyFriend and makes binding.ivBack close the screen.
 * initViewObservable puts each bitmap published on viewModel.qrCode into binding.ivQrCode.
 */
package com.brivitec.healthyelders.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.brivitec.databinding.ActivitySupplyFriendBinding
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.viewModel.SupplyFriendViewModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity

class SupplyFriendActivity : BaseActivity<ActivitySupplyFriendBinding, SupplyFriendViewModel>() {


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_supply_friend
    }

    override fun initVariableId(): Int {
        return 1
    }


    override fun initData() {
        super.initData()
        setStatusBar(ContextCompat.getColor(this, R.color.color_FD6E41))
        // With rlRoot hidden, leaving the screen depends on the binding's ivBack listener set just
        // below.
        rlRoot.visibility = View.GONE
        viewModel.getSupplyFriend()
        binding.ivBack.setOnClickListener{
            finish()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each new bitmap replaces the previous image, and a null value is passed straight to
        // setImageBitmap.
        viewModel.qrCode.observe(this, Observer {
            binding.ivQrCode.setImageBitmap(it)
        })
    }

}
