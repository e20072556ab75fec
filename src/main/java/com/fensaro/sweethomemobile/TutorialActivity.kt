/*
 * Shows a paged tutorial whose current page is mirrored by a dots indicator. The end button
 * records in the database that the tutorial was completed, then opens ListCentral.
 */
package com.fensaro.sweethomemobile

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.fensaro.sweethomemobile.database.Database
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class TutorialActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        val indicator = findViewById<DotsIndicator>(R.id.dots_indicator)
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        viewPager.adapter = SimpleFragmentPagerAdapter(supportFragmentManager, this)
        // The adapter is set before attaching, so the indicator has pages to mirror.
        indicator.attachTo(viewPager)
        findViewById<Button>(R.id.buttonEndTutorial).setOnClickListener {
            tutorialDone()
            // The flag is written before the next screen starts. This activity is not finished, so
            // Back returns here.
            startActivity(Intent(this@TutorialActivity, ListCentral::class.java))
        }
    }

    /**
     * Inserts the tutorial key when the read finds no row and updates it otherwise, so a second
     * completion does not insert again.
     */
    private fun tutorialDone() {
        MyApplication.db = Database(this)
        val cursor = MyApplication.db!!.readValue("tutorial")
        if (cursor.count == 0) {
            MyApplication.db!!.putValue("tutorial", "true")
        } else {
            MyApplication.db!!.updateValue("'tutorial'", "true")
        }
        // The cursor is closed whichever branch ran.
        cursor.close()
    }
}
