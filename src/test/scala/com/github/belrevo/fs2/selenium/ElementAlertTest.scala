/*
 * Checks the focused element and dialog handling through Locator, with dialogs opened by script on
 * the top page.
 */
package com.github.belrevo.fs2.selenium

import cats.effect.IO
import org.junit.Assert._
import org.junit.Test

class ElementAlertTest extends BrowserTest {

  /**
   * setTimeout defers the script so that executeScript returns before the dialog blocks the page.
   */
  def open(script: String): IO[Unit] = IO(chrome.executeScript(s"setTimeout(() => $script)")).void

  @Test def activeElementIsTheFocusedOne(): Unit =
    assertEquals("typed", run(_.switchTo.activeElement().text))

  @Test def alertIsReadAndAccepted(): Unit = run { driver =>
    for {
      _ <- open("alert('hello')")
      alert = driver.switchTo.alert()
      message <- alert.text
      _ <- alert.accept()
      page <- text(driver)
    } yield assertEquals(List("hello", "top"), List(message, page))
  }

  /**
   * Dismissing the confirm makes it return false, which the script writes into paragraph p.
   */
  @Test def dismissedConfirmAnswersFalse(): Unit = run { driver =>
    open("document.getElementById('p').textContent = confirm('sure?')") >>
      driver.switchTo.alert().dismiss() >> text(driver).map(assertEquals("false", _))
  }

}
