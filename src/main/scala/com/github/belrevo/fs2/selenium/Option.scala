/*
 * Wraps a Selenium WebDriver.Options so that cookie operations run as suspended F effects. apply
 * delegates to impl.mkOption, whose anonymous instance closes over the given options. The cookie
 * methods use Sync[F].delay, while ime, logs and timeouts return the raw Selenium objects
 * immediately, and window wraps the Selenium window in Window.
 */
package com.github.belrevo.fs2.selenium

import org.openqa.selenium.Cookie
import org.openqa.selenium.WebDriver
import org.openqa.selenium.logging.Logs
import cats.effect.Sync

trait Option[F[_]] {

  def addCookie(cookie: Cookie): F[Unit]

  def deleteCookies(): F[Unit]

  def deleteCookie(cookie: Cookie): F[Unit]

  def deleteCookieNamed(name: String): F[Unit]

  def cookieNamed(name: String): F[Cookie]

  def ime: WebDriver.ImeHandler

  def logs: Logs

  def timeouts: WebDriver.Timeouts

  def window: Window[F]

}

object Option {

  def apply[F[_]: Sync](options: WebDriver.Options): Option[F] = impl.mkOption(options)

  object impl {

    def mkOption[F[_]: Sync](options: WebDriver.Options): Option[F] = new Option[F] {

      override def addCookie(cookie: Cookie): F[Unit] = Sync[F].delay(options.addCookie(cookie))

      override def deleteCookies(): F[Unit] = Sync[F].delay(options.deleteAllCookies())

      override def deleteCookie(cookie: Cookie): F[Unit] = Sync[F].delay(options.deleteCookie(cookie))

      override def deleteCookieNamed(name: String): F[Unit] = Sync[F].delay(options.deleteCookieNamed(name))

      // The Selenium result is returned inside F without checks, so an absent cookie is not turned
      // into an error or an empty value.
      override def cookieNamed(name: String): F[Cookie] = Sync[F].delay(options.getCookieNamed(name))

      override def ime: WebDriver.ImeHandler = options.ime()

      override def logs: Logs = options.logs()

      override def timeouts: WebDriver.Timeouts = options.timeouts()

      override def window: Window[F] = Window(options.window())

    }

  }

}
