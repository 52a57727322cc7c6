/*
 * Exposes a Selenium browser window's geometry and state changes as F effects. apply forwards to
 * impl.mkWindow, which closes over the given WebDriver.Window and suspends each call with
 * Sync[F].delay.
 */
package com.github.belrevo.fs2.selenium

import org.openqa.selenium.Dimension
import org.openqa.selenium.Point
import org.openqa.selenium.WebDriver
import cats.effect.Sync

trait Window[F[_]] {

  def fullScreen(): F[Unit]
  def position: F[Point]
  def size: F[Dimension]
  def maximise(): F[Unit]
  def setPosition(point: Point): F[Unit]
  def setSize(dimension: Dimension): F[Unit]

}

object Window {
  def apply[F[_]: Sync](window: WebDriver.Window): Window[F] = impl.mkWindow(window)

  object impl {

    def mkWindow[F[_]: Sync](window: WebDriver.Window): Window[F] = new Window[F] {

      override def fullScreen(): F[Unit] = Sync[F].delay(window.fullscreen())

      // Each evaluation queries Selenium again when the F runs, so the value reflects the window
      // at that moment rather than when the wrapper was built.
      override def position: F[Point] = Sync[F].delay(window.getPosition())

      override def size: F[Dimension] = Sync[F].delay(window.getSize())

      override def maximise(): F[Unit] = Sync[F].delay(window.maximize())

      override def setPosition(point: Point): F[Unit] = Sync[F].delay(window.setPosition(point))

      override def setSize(dimension: Dimension): F[Unit] = Sync[F].delay(window.setSize(dimension))

    }

  }

}
