/*
 * Home tab that runs live step counting and opens the app's tool screens. The start button binds
 * to StepService and also starts it. Once connected, a listener gets each new step count, writes
 * it to the counter text and animates the ring toward a fixed goal of 10000 through
 * animateProgress. setupViews runs from onViewCreated, after onCreateView has inflated the
 * binding, and wires every click handler and the two-page banner. onDestroyView unbinds the
 * service only if counting was started, using serviceIntent as the marker of that state.
 */
package com.tools.apptool.home

import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import cn.bingoogolapple.bgabanner.BGABanner

import com.clean.scanlibrary.camera.NewCameraMagnifygActivity
import com.tools.apptool.R
import com.tools.apptool.listener.StepCountListener
import com.tools.apptool.databinding.ToolsFragmentBinding
import com.tools.apptool.ToolsSettingActivity
import com.tools.apptool.step.service.StepService
import com.tools.apptool.tools.BaseBrowserActivity
import com.tools.apptool.tools.ImageColorActivity
import com.tools.apptool.tools.ImageWaterActivity
import com.tools.apptool.tools.ToolCompressActivity
import com.tools.apptool.tools.ToolQRCodeActivity
import com.tools.apptool.utils.BooleanPreference

class ToolsFragment : Fragment() {

    private var _binding: ToolsFragmentBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding; the click handlers and the step
     * callback all go through it.
     */
    private val binding get() = _binding!!

    /**
     * Non-null only while this view has bound StepService; onDestroyView checks it to decide
     * whether unbindService is needed.
     */
    private var serviceIntent: Intent? = null

    // 记步服务连接
    val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) { 
            // 服务断开连接
        }

        // Casts the binder to StepService.StepBinder to reach the service and register the
        // listener. Each count reported afterwards replaces the text and restarts the ring from 0;
        // for example, 2500 steps animates to 25 percent.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val myBinder = service as StepService.StepBinder
            myBinder.getService().setStepCountListener(object : StepCountListener {
                override fun onStepCountChanged(step: Int) { // 刷新实时步数
                    binding.stepCount.text= "" + step
                    animateProgress(10000, step.toFloat())
                }
            })
        }
    }

    /**
     * 开始记步
     */
    private fun onStartStepClick(view: View) {
        binding.startStep.visibility = View.GONE
        binding.stepLayout.visibility = View.VISIBLE

        // 启动服务
        serviceIntent = Intent(activity, StepService::class.java)
        // BIND_AUTO_CREATE creates the service if needed and delivers onServiceConnected; the
        // following startService call keeps it running as a started service after this fragment
        // unbinds.
        requireActivity().bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
        requireActivity().startService(serviceIntent)

        // The display is reset until the first callback arrives, and the ring is set to 10 of
        // 10000 steps, which is 0.1 percent.
        binding.stepCount.text = "0"
        Toast.makeText(requireActivity(), "开始记步", Toast.LENGTH_SHORT).show()
        animateProgress(10000, 10f)
    }

    /**
     * 前往设置页面
     */
    private fun onSettingClick(view: View) {
        startActivity(Intent(requireActivity(), ToolsSettingActivity::class.java))
    }

    /**
     * 跳转二维码页面
     */
    private fun onQrCodeClick(view: View) {
        context!!.startActivity(Intent(context, ToolQRCodeActivity::class.java))
    }

    /**
     * 引导页面
     */
    private fun onBannerItemClick(banner: BGABanner, view: View?, model: Any?, position: Int) {
        // Banner page 0 opens the camera screen with argument 5 and page 1 with argument 1; any
        // other position does nothing.
        when (position) {
            0 -> {
                NewCameraMagnifygActivity.start(requireActivity(), 5)
            }

            1 -> {
                NewCameraMagnifygActivity.start(requireActivity(), 1)
            }
        }
    }

    /**
     * 图片压缩
     */
    private fun onCompressClick(view: View) {
        context!!.startActivity(Intent(context, ToolCompressActivity::class.java))
    }

    /**
     * 图片水印
     */
    private fun onWatermarkClick(view: View) {
        context!!.startActivity(Intent(context, ImageWaterActivity::class.java))
    }

    /**
     * 图片取色
     */
    private fun onColorPickerClick(view: View) {
        context!!.startActivity(Intent(context, ImageColorActivity::class.java))
    }

    /**
     * 常用配色
     */
    private fun onColorsPageClick(view: View) {
        val intent = Intent()
        // The page address travels under this extra key; isCanJs = 1 is passed for this page only,
        // not for the plate query page.
        intent.putExtra("网址", "https://tools-site.example/tools/colors/index.html")
        intent.putExtra("isCanJs", 1)
        intent.setClass(context!!, BaseBrowserActivity::class.java)
        context!!.startActivity(intent)
    }

    /**
     * 车牌归属地
     */
    private fun onPlateQueryClick(view: View) {
        val intent = Intent()
        intent.putExtra("网址", "https://www.dute.org/chepai")
        intent.setClass(context!!, BaseBrowserActivity::class.java)
        context!!.startActivity(intent)
    }

    /**
     * Turns value into a percentage of total and animates the progress view's percentage property
     * from 0 to it over 2000 ms. For total 10000 and value 10 the target is 10 * 100 / 10000 =
     * 0.1. ObjectAnimator needs a matching percentage setter on the view.
     */
    private fun animateProgress(total: Int, value: Float) {
        val objectAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
            binding.circlePercentProgress, "percentage",
            0f, value * 100 / total
        )
        objectAnimator.duration = 2000
        objectAnimator.start()
    }

    private fun setupViews() {
        BooleanPreference.init(requireActivity())

        // 记步按钮
        binding.startStep.setOnClickListener(::onStartStepClick)

        // 配置设置
        binding.setting.setOnClickListener(::onSettingClick)

        // 扫码按钮点击
        binding.qrCode.setOnClickListener(::onQrCodeClick)

        // 构建引导页面
        val views: MutableList<View> = java.util.ArrayList()
        // Each guide page is inflated without a parent; the order of the list sets the positions
        // that onBannerItemClick matches.
        val guideOne = View.inflate(context, R.layout.layout_guide_one, null)
        views.add(guideOne)
        val guideTwo = View.inflate(context, R.layout.layout_guide_two, null)
        views.add(guideTwo)
        binding.banner.setData(views)
        binding.banner.setAllowUserScrollable(true)
        binding.banner.setDelegate(::onBannerItemClick)

        // 图片压缩点击
        binding.compress.setOnClickListener(::onCompressClick)

        // 图片水印点击
        binding.imageWater.setOnClickListener(::onWatermarkClick)

        // 图片取色点击
        binding.imageColor.setOnClickListener(::onColorPickerClick)

        // 常用配色点击
        binding.colors.setOnClickListener(::onColorsPageClick)

        // 车牌归属地点击
        binding.plateQuery.setOnClickListener(::onPlateQueryClick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // 解绑记步服务：新的视图要重新点开始记步
        if (serviceIntent != null) requireActivity().unbindService(connection)
        // Cleared after unbinding, so a later onDestroyView without a new start does not unbind
        // again.
        serviceIntent = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a container; onViewCreated then runs setupViews against this binding.
        _binding = ToolsFragmentBinding.inflate(inflater)
        return _binding?.root
    }


    companion object {

        /**
         * Returns a new fragment on every call.
         */
        fun newInstance() = ToolsFragment()

        private var instance : ToolsFragment? = null

        /**
         * Creates one shared fragment on the first call and returns that same object afterwards,
         * separate from the ones newInstance makes.
         */
        fun getInstance(): ToolsFragment {
            if (instance == null) {
                instance = ToolsFragment()
            }
            return instance as ToolsFragment
        }
    }
}
