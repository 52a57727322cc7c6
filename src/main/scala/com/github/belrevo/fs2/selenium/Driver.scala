package com.github.belrevo.fs2.selenium

import org.openqa.selenium.By
import org.openqa.selenium.WebDriver
import cats.effect.Resource
import cats.effect.Sync

/**
 * [[Driver]] is a purely functional wrapper around a Selenium [[WebDriver]]. It never quits the
 * browser: whoever creates the WebDriver ends it.
 */
trait Driver[F[_]] {

  def get(url: String): F[Unit]
  def findElement(by: By): F[Element[F]]
  def switchTo: Locator[F]
  def manage: Option[F]

}

object Driver {
  /**
   * The effect is run when the resource is acquired; nothing is done on release.
   */
  def apply[F[_]: Sync](driver: F[WebDriver]): Resource[F, Driver[F]] = Resource.eval(driver).map(impl.mkDriver[F])

  object impl {

    def mkDriver[F[_]: Sync](webDriver: WebDriver): Driver[F] = new Driver[F] {

      override def get(url: String): F[Unit] = Sync[F].delay(webDriver.get(url))

      override def findElement(by: By): F[Element[F]] = Sync[F].delay(Element(webDriver.findElement(by)))

      override def switchTo: Locator[F] = Locator(webDriver.switchTo())

      override def manage: Option[F] = Option(webDriver.manage())

    }

  }

}
