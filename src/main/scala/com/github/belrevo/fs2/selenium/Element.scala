/*
 * Wraps a Selenium web element for a Sync effect: the raw element stays reachable through
 * _webElement, while reading its text is suspended until the effect runs.
 */
package com.github.belrevo.fs2.selenium

import org.openqa.selenium.WebElement
import cats.effect.Sync

trait Element[F[_]] {

  def _webElement: WebElement
  def text: F[String]

}

object Element {

  def apply[F[_]: Sync](webElement: WebElement): Element[F] = impl.mkElement(webElement)

  object impl {

    def mkElement[F[_]: Sync](webElement: WebElement): Element[F] = new Element[F] {

      override def _webElement: WebElement = webElement

      override def text: F[String] = Sync[F].delay(webElement.getText())

    }

  }

}
