/*
 * Shows the ambient light level in lux from the device's default light sensor. onCreate inflates
 * the layout, sets the title bar and registers this activity as the sensor listener at normal
 * delay. Each onSensorChanged writes the first reading into the text view, and onDestroy
 * unregisters the listener.
 */
package com.tools.apptool.tools

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View

import com.tools.apptool.base.BaseActivity
import com.tools.apptool.databinding.ToolLightBinding

/**
 * 光线亮度
 */
class ToolLightActivity : BaseActivity(), SensorEventListener {
    private var _binding: ToolLightBinding? = null
    val binding: ToolLightBinding get() = _binding!!

    private var sensorManager: SensorManager? = null

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ToolLightBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.back.setOnClickListener(::onBackClick)
        binding.titleBar.title.text = "光线检测"

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        val lightSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT)
        sensorManager?.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onDestroy() {
        super.onDestroy()
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // For a light sensor the first value is the illuminance in lux; only that element is read
        // and shown as is.
        val lux: Float = event!!.values!![0]
        binding.lightValue.text = "当前光线强度：" + lux.toString()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
