/*
 * Checks Driver against the served pages: reading the top page, and its Locator switching into
 * frames by index, name and element, back to parent and top, failing on a missing frame, and into
 * a named window.
 */
package com.github.belrevo.fs2.selenium

import cats.effect.IO
import org.junit.Assert._
import org.junit.Test
import org.openqa.selenium.By
import org.openqa.selenium.NoSuchFrameException

class DriverTest extends BrowserTest {

  @Test def getThenFindElementReadsThePage(): Unit =
    assertEquals("top", run(text))

  @Test def framesAreEnteredAndLeft(): Unit = run { driver =>
    val switchTo = driver.switchTo
    for {
      // Frame index 0 is the first iframe, which loads /a.
      a <- textIn(switchTo.frame(0))
      top <- textIn(switchTo.parent())
      b <- textIn(switchTo.frame("b"))
      top2 <- textIn(switchTo.defaultContent())
      frame <- driver.findElement(By.name("b"))
      b2 <- textIn(switchTo.frame(frame))
    } yield assertEquals(List("a", "top", "b", "top", "b"), List(a, top, b, top2, b2))
  }

  @Test def missingFrameFailsWhenUsed(): Unit = run { driver =>
    val missing = driver.switchTo.frame("none")
    // The switch fails only when the resource is used.
    textIn(missing).attempt.map(result => assertTrue(result.left.exists(_.isInstanceOf[NoSuchFrameException])))
  }

  @Test def namedWindowIsSwitchedTo(): Unit = run { driver =>
    IO(chrome.executeScript(s"window.open('${url("/a")}', 'second')")) >>
      textIn(driver.switchTo.window("second")).map(assertEquals("a", _))
  }

}
