/*
 * Adapts Selenium's target switching (active element, alert, frames, windows) to an effect type F.
 * The trait declares the operations, and apply forwards to impl.mkLocator, whose anonymous
 * instance closes over one TargetLocator. Switches that return a driver are suspended with
 * Sync[F].delay and passed to Driver, which yields a Resource. By contrast, activeElement and
 * alert call Selenium directly at invocation time and only wrap the result.
 */
package com.github.belrevo.fs2.selenium

import cats.effect.Resource
import cats.effect.Sync
import org.openqa.selenium.WebDriver

/**
 * [[Locator]] is a purely functional wrapper around a Selenium [[WebDriver.TargetLocator]].
 */
trait Locator[F[_]] {
  /**
   * @see [[WebDriver.TargetLocator#activeElement]]
   */
  def activeElement(): Element[F]

  /**
   * @see [[WebDriver.TargetLocator#alert]]
   */
  def alert(): Alert[F]

  /**
   * @see [[WebDriver.TargetLocator#defaultContent]]
   */
  def defaultContent(): Resource[F, Driver[F]]

  /**
   * @see [[WebDriver.TargetLocator#frame]] index
   */
  def frame(index: Int): Resource[F, Driver[F]]

  /**
   * @see [[WebDriver.TargetLocator#frame]] name
   */
  def frame(name: String): Resource[F, Driver[F]]

  /**
   * @see [[WebDriver.TargetLocator#frame]] element
   */
  def frame(element: Element[F]): Resource[F, Driver[F]]

  /**
   * @see [[WebDriver.TargetLocator#parentFrame]]
   */
  def parent(): Resource[F, Driver[F]]

  /**
   * @see [[WebDriver.TargetLocator#window]]
   */
  def window(name: String): Resource[F, Driver[F]]
}

object Locator {

  def apply[F[_]: Sync](targetLocator: WebDriver.TargetLocator): Locator[F] = impl.mkLocator(targetLocator)

  object impl {

    def mkLocator[F[_]: Sync](targetLocator: WebDriver.TargetLocator): Locator[F] = new Locator[F] {

      // The Selenium lookup runs as soon as this method is called, outside F, and the returned
      // element is then wrapped with Element.
      override def activeElement(): Element[F] = Element(targetLocator.activeElement())

      override def alert(): Alert[F] = Alert(targetLocator.alert())

      // The switch is only described here, because Driver receives the delayed call. The target
      // therefore changes when that effect runs, not when this method is called.
      override def defaultContent(): Resource[F, Driver[F]] = Driver(Sync[F].delay(targetLocator.defaultContent()))

      override def frame(index: Int): Resource[F, Driver[F]] = Driver(Sync[F].delay(targetLocator.frame(index)))

      override def frame(name: String): Resource[F, Driver[F]] = Driver(Sync[F].delay(targetLocator.frame(name)))

      // Passes the underlying Selenium element held in _webElement to the frame switch.
      override def frame(element: Element[F]): Resource[F, Driver[F]] = Driver(Sync[F].delay(targetLocator.frame(element._webElement)))

      override def parent(): Resource[F, Driver[F]] = Driver(Sync[F].delay(targetLocator.parentFrame()))

      override def window(name: String): Resource[F, Driver[F]] = Driver(Sync[F].delay(targetLocator.window(name)))

    }

  }

}
