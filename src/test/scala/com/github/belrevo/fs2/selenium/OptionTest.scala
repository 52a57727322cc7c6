/*
 * Checks what manage returns against the live browser: cookies added, read and deleted singly, by
 * name and all at once; timeouts and log types read back; and the window sized, placed, maximised
 * and made full screen.
 */
package com.github.belrevo.fs2.selenium

import java.time.Duration
import cats.effect.IO
import cats.syntax.all._
import org.junit.Assert._
import org.junit.Test
import org.openqa.selenium.Cookie
import org.openqa.selenium.Dimension
import org.openqa.selenium.Point

class OptionTest extends BrowserTest {

  @Test def cookiesAreAddedReadAndDeleted(): Unit = run { driver =>
    val manage = driver.manage
    val (one, two) = (new Cookie("one", "1"), new Cookie("two", "2"))
    // cookieNamed gives null for a missing cookie, which is kept as null here; never is never
    // added, so the third slot is always null.
    def values = List("one", "two", "never").traverse(manage.cookieNamed).map(_.map(c => if (c == null) null else c.getValue))
    for {
      _ <- manage.addCookie(one) >> manage.addCookie(two)
      both <- values
      _ <- manage.deleteCookieNamed("one")
      onlyTwo <- values
      _ <- manage.deleteCookie(two)
      none <- values
      // Adding one back first checks that deleteCookies clears a jar that is not already empty.
      _ <- manage.addCookie(one) >> manage.deleteCookies()
      none2 <- values
    } yield assertEquals(List(List("1", "2", null), List(null, "2", null), List.fill(3)(null), List.fill(3)(null)), List(both, onlyTwo, none, none2))
  }

  @Test def timeoutsAndLogsReachTheBrowser(): Unit = run { driver =>
    IO {
      driver.manage.timeouts.implicitlyWait(Duration.ofSeconds(2))
      assertEquals(Duration.ofSeconds(2), driver.manage.timeouts.getImplicitWaitTimeout)
      assertTrue(driver.manage.logs.getAvailableLogTypes.contains("browser"))
    }
  }

  @Test def windowIsSizedPlacedAndEnlarged(): Unit = run { driver =>
    val window = driver.manage.window
    val small = new Dimension(400, 300)
    def larger = window.size.map(size => assertTrue(s"$size", size.width > 400 && size.height > 300))
    for {
      _ <- window.setSize(small)
      sized <- window.size
      _ <- window.setPosition(new Point(10, 20))
      placed <- window.position
      _ <- window.maximise() >> larger
      // Shrinking back to 400 by 300 first makes the growth from fullScreen visible after
      // maximise.
      _ <- window.setSize(small) >> window.fullScreen() >> larger
    } yield {
      assertEquals(small, sized)
      assertEquals(new Point(10, 20), placed)
    }
  }

}
